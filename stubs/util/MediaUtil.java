// Stand-in for media3's Util (renamed): milliseconds to microseconds.
package util;

public final class MediaUtil {
    public static long toMicros(long timeMs) {
        return timeMs == Long.MIN_VALUE + 1 ? timeMs : timeMs * 1000;
    }
}
