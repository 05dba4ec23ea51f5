// Stands in for ExoPlayer's SampleQueue (renamed): sample times in order, read and skipped from the front.
package exoperiod;

import java.util.ArrayList;

public class ExoSampleQueue {
    public final ArrayList<Long> sampleTimesUs = new ArrayList<>();
    public int readPosition;

    /** -4: a sample or the end of the stream was read; -3: nothing to read yet. */
    public int read(common.FormatHolder formatHolder, exodecoder.ExoInputBuffer buffer, int flags, boolean loadingFinished) {
        if (readPosition < sampleTimesUs.size()) {
            buffer.timeUs = sampleTimesUs.get(readPosition++);
            return -4;
        }
        if (!loadingFinished) return -3;
        buffer.endOfStream = true;
        return -4;
    }

    public boolean isReady(boolean loadingFinished) {
        return loadingFinished || readPosition < sampleTimesUs.size();
    }

    public int getSkipCount(long timeUs, boolean allowEndOfQueue) {
        int count = 0;
        while (readPosition + count < sampleTimesUs.size() && sampleTimesUs.get(readPosition + count) <= timeUs) count++;
        return count;
    }

    public void skip(int count) {
        readPosition += count;
    }
}
