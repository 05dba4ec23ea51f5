// Stand-in for the Facebook SDK's activity lifecycle tracker: its deferred step (b, R8-named) is not part of the program.
package com.facebook.appevents.internal;

import android.content.Context;

public class ActivityLifecycleTracker {
    public static void b(long time, String activityName, Context context) {
    }
}
