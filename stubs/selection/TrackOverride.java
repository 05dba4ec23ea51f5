// Stand-in for a media3 (ExoPlayer) class, renamed: the tracks chosen in a track group.
package selection;

import java.util.List;
import media.Bundleable;
import source.TrackGroup;

public final class TrackOverride implements Bundleable {
    public final TrackGroup group;
    public final List<Integer> trackIndices;

    public TrackOverride(TrackGroup group, List<Integer> trackIndices) {
        this.group = group;
        this.trackIndices = trackIndices;
    }
}
