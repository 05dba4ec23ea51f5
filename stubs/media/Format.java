// Stand-in for a media3 (ExoPlayer) class, renamed: a media format.
package media;

public final class Format implements Bundleable {
    public static final BundleableCreator<Format> CREATOR = bundle -> new Format();
}
