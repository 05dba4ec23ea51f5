// Stand-in for the FlutterFire core plugin's pigeon types: its options.
package io.flutter.plugins.firebase.core;

public class GeneratedAndroidFirebaseCore {
    public static final class CoreFirebaseOptions {
    }
}
