// Stand-in for the FlutterFire analytics plugin's deferred task: completes it empty.
package io.flutter.plugins.firebase.analytics;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FlutterFirebaseAnalyticsPlugin {
    public static void p(FlutterFirebaseAnalyticsPlugin plugin, String name, String value, TaskCompletionSource<Void> source) {
        source.trySetResult(null);
    }

    public static void n(FlutterFirebaseAnalyticsPlugin plugin, long value, TaskCompletionSource<?> source) {
        source.trySetResult(null);
    }
}
