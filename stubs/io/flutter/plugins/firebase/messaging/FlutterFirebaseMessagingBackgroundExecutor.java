// Stand-in for FlutterFire messaging's background isolate starter: there is no Dart isolate to start here.
package io.flutter.plugins.firebase.messaging;

import io.flutter.embedding.engine.FlutterShellArgs;
import io.flutter.embedding.engine.loader.FlutterLoader;

public class FlutterFirebaseMessagingBackgroundExecutor {
    public static void b(FlutterFirebaseMessagingBackgroundExecutor executor, FlutterLoader loader, FlutterShellArgs args, long callbackHandle) {
    }
}
