// Stand-in for the FlutterFire performance plugin's deferred task: completes it empty.
package io.flutter.plugins.firebase.performance;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FlutterFirebasePerformancePlugin {
    public static void f(FlutterFirebasePerformancePlugin plugin, TaskCompletionSource<Object> source) {
        source.trySetResult(null);
    }
}
