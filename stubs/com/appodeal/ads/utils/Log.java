// Stand-in for Appodeal's logger: writes to android.util.Log.
package com.appodeal.ads.utils;

public class Log {
    public static void a(String tag, String event, String message) { android.util.Log.d(tag, event + ": " + message); }
}
