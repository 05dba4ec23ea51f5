// Stand-in for camera-pipe's log gate (renamed): asks Android's log whether the level is on for the tag.
package logging;

public final class Logging {
    public static boolean isLoggable(int level, String tag) {
        return android.util.Log.isLoggable(tag, level);
    }
}
