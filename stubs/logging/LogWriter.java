// Stand-in for an SDK log writer (renamed): writes to android.util.Log.
package logging;

import android.util.Log;

public final class LogWriter {
    public static void write(String tag, String message) {
        Log.i(tag, message);
    }
}
