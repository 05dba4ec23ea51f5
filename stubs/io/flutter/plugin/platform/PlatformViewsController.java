// Stand-in for Flutter's PlatformViewsController: the native views shown in the Flutter UI, by platform view id.
// Dart's side of creating a view is played by addPlatformView.
package io.flutter.plugin.platform;

import android.view.View;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PlatformViewsController {
    private final Map<Integer, View> views = new ConcurrentHashMap<>();

    public void addPlatformView(int viewId, View view) {
        views.put(viewId, view);
    }

    /** A deferred step of the controller (R8-named); the stand-in has nothing to run for it. */
    public static void b(PlatformViewsController controller) {
    }

    public View getPlatformViewById(int viewId) {
        return views.get(viewId);
    }
}
