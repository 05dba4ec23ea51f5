// Stand-in for media3's Log (renamed): writes to android.util.Log.
package common;

import android.util.Log;

public final class PlayerLog {
    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
