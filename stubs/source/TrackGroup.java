// Stand-in for a media3 (ExoPlayer) class, renamed: a group of formats with an id.
package source;

import media.Format;

public final class TrackGroup {
    public final String id;
    public final Format[] formats;

    public TrackGroup(String id, Format... formats) {
        this.id = id;
        this.formats = formats;
    }
}
