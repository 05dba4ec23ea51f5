// Stands in for media3's SampleStream (renamed).
package mediasource;

import common.ColorStops;
import java.io.IOException;
import mediadecoder.MediaInputBuffer;

public interface MediaSampleStream {
    int readSampleData(ColorStops formatHolder, MediaInputBuffer buffer, int flags);

    boolean isReady();

    void maybeThrowError() throws IOException;

    int skipData(long positionUs);
}
