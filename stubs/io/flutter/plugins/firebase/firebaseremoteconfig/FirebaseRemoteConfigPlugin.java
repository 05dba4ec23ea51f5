// Stand-in for the FlutterFire remote-config plugin's deferred task: completes it empty.
package io.flutter.plugins.firebase.firebaseremoteconfig;

import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseRemoteConfigPlugin {
    public static void e(com.google.firebase.FirebaseApp app, FirebaseRemoteConfigPlugin plugin, TaskCompletionSource<Void> source) {
        source.trySetResult(null);
    }

    public static void g(FirebaseRemoteConfigPlugin plugin, TaskCompletionSource<Object> source) {
        source.trySetResult(null);
    }
}
