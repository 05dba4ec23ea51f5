// Stand-in for the FlutterFire auth plugin's deferred task: completes it empty.
package io.flutter.plugins.firebase.auth;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FlutterFirebaseAuthPlugin {
    public static void M(FlutterFirebaseAuthPlugin plugin, TaskCompletionSource<Object> source) {
        source.trySetResult(null);
    }
}
