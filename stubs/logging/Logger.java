// Stand-in for CameraX's Logger (renamed): writes to android.util.Log.
package logging;

import android.util.Log;

public final class Logger {
    /**
     * Logs always; CameraX's Logger first checks its minimum log level.
     */
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }
}
