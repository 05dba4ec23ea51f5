// Stand-in for a media3 (ExoPlayer) class, renamed: a track with its group.
package tracks;

public final class TrackEntry {
    public Object group;
}
