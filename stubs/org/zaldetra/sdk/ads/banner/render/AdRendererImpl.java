// Stand-in for the zaldetra ad SDK's renderer: attaching puts the ad view alone into its container.
package org.zaldetra.sdk.ads.banner.render;

import android.view.View;
import android.widget.FrameLayout;

public final class AdRendererImpl {
    public static void attachView(FrameLayout container, View view) {
        container.removeAllViews();
        container.addView(view);
    }

    // Its activity and root-view steps (a, e; R8-named) belong to the ad SDK, which is not rebuilt.
    public static Object a(AdRendererImpl renderer, android.app.Activity root, android.app.Activity popupHost) {
        return kotlin.Unit.INSTANCE;
    }

    public static Object e(AdRendererImpl renderer, kotlin.jvm.functions.Function0<?> rootView, android.graphics.Point point) {
        return kotlin.Unit.INSTANCE;
    }
}
