// Stands in for ExoPlayer's media period that owns sample streams (renamed).
package exoperiod;

import java.io.IOException;
import java.util.ArrayList;

public class ExoStreamHost {
    public final ArrayList<ExoTrackState> tracks = new ArrayList<>();
    public boolean readSuppressed;
    public IOException error;
}
