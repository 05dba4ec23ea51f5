// Stand-in for media3's Util (renamed): its log tag and milliseconds to microseconds.
package util;

public final class MediaUtil {
    public static final String TAG = "Util";

    public static long toMicros(long timeMs) {
        return timeMs == Long.MIN_VALUE + 1 ? timeMs : timeMs * 1000;
    }
}
