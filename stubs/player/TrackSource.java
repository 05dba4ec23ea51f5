// Stand-in for a media3 (ExoPlayer) class, renamed: a media source with its track groups.
package player;

import java.util.ArrayList;
import java.util.List;

public class TrackSource {
    public static final class Groups {
        public final List<Object> groups = new ArrayList<>();
    }

    private final Groups trackGroups = new Groups();

    public Groups getTrackGroups() {
        return trackGroups;
    }
}
