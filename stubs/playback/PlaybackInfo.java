// Stand-in for a media3 value type under a renamed package.
package playback;

public class PlaybackInfo {
}
