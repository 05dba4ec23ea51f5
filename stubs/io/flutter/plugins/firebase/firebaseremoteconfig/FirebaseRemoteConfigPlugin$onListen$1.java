// Stand-in for the remote-config plugin's update listener: sends the updated keys to the sink.
package io.flutter.plugins.firebase.firebaseremoteconfig;

import io.flutter.plugin.common.EventChannel;
import java.util.ArrayList;

public class FirebaseRemoteConfigPlugin$onListen$1 {
    public static void a(EventChannel.EventSink sink, ArrayList<?> keys) {
        sink.success(keys);
    }
}
