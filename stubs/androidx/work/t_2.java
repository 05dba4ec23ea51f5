// Stand-in for WorkManager's logger (renamed): the level and debug and error lines.
package androidx.work;

import android.util.Log;

public class t_2 {
    private static final t_2 INSTANCE = new t_2();
    public int a = 3;

    public static t_2 d() {
        return INSTANCE;
    }

    public void a(String tag, String message) {
        Log.d(tag, message);
    }

    public void b(String tag, String message) {
        Log.e(tag, message);
    }
}
