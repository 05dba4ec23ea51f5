// Stands in for ExoPlayer's SampleStream (renamed).
package exosource;

import common.FormatHolder;
import exodecoder.ExoInputBuffer;
import java.io.IOException;

public interface ExoSampleStream {
    int readData(FormatHolder formatHolder, ExoInputBuffer buffer, int flags);

    boolean isReady();

    void maybeThrowError() throws IOException;

    int skipData(long positionUs);
}
