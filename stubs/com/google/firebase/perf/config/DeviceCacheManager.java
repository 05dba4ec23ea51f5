// Stand-in for Firebase Performance's device cache and its synthetic lambda.
package com.google.firebase.perf.config;

import android.content.Context;

public class DeviceCacheManager {
    public static void a(DeviceCacheManager manager, Context context) {
    }
}
