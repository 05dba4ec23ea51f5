// Stand-in for myTracker's obfuscated deferred step: nothing is sent here.
package com.my.tracker.obfuscated;

import android.content.Context;

public final class x0_2 {
    public static void b(Context context, z2 config, f0_2 data, x1_2 callback) {
    }
}
