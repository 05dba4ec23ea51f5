// Stand-in for myTracker's obfuscated deferred send: hands the values to the callback.
package com.my.tracker.obfuscated;

import android.content.Context;
import java.util.ArrayList;

public final class n0_2 {
    public interface b_2 {
        void a(ArrayList<String> values, String name);
    }

    public static void h(ArrayList<String> values, String name, b_2 callback, Context context) {
        callback.a(values, name);
    }
}
