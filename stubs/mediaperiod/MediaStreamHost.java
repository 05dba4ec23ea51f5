// Stands in for media3's media period that owns sample streams (renamed).
package mediaperiod;

import java.io.IOException;
import java.util.ArrayList;

public class MediaStreamHost {
    public final ArrayList<MediaTrackState> tracks = new ArrayList<>();
    public boolean readSuppressed;
    public IOException error;
}
