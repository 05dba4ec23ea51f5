// Stand-in for media3's Log under a renamed package.
package util;

public final class Logger {
    public static void info(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
