// Stand-in for the zaldetra ad SDK's renderer: attaching puts the ad view alone into its container.
package org.zaldetra.sdk.ads.banner.render;

import android.view.View;
import android.widget.FrameLayout;

public final class AdRendererImpl {
    public static void attachView(FrameLayout container, View view) {
        container.removeAllViews();
        container.addView(view);
    }
}
