// Stand-in for a media3 (ExoPlayer) class, renamed: an object that can be stored in a Bundle.
package media;

public interface Bundleable {
}
