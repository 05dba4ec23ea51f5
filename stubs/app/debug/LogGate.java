// Stands in for camera-pipe's log gate (renamed): asks android.util.Log.
package app.debug;

import android.util.Log;

public final class LogGate {
    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }
}
