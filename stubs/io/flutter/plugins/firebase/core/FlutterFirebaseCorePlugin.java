// Stand-in for the FlutterFire core plugin's deferred task: completes it empty.
package io.flutter.plugins.firebase.core;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FlutterFirebaseCorePlugin {
    public static void m(TaskCompletionSource<Object> source, String name) {
        source.trySetResult(null);
    }

    public static void k(FlutterFirebaseCorePlugin plugin, GeneratedAndroidFirebaseCore.CoreFirebaseOptions options, String name, TaskCompletionSource<String> source) {
        source.trySetResult(name);
    }
}
