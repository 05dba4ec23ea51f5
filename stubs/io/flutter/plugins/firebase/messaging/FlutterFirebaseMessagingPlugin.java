// Stand-in for the FlutterFire messaging plugin's deferred task: completes it empty.
package io.flutter.plugins.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FlutterFirebaseMessagingPlugin {
    public static void p(FlutterFirebaseMessagingPlugin plugin, java.util.Map<String, Object> arguments, TaskCompletionSource<Void> source) {
        source.trySetResult(null);
    }
}
