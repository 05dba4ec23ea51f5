// Stand-in for an ad SDK's insets use case: the banner keeps the insets it is given.
package org.zaldetra.sdk.ads.banner.render;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;

public final class ApplyInsetUseCase {
    public static WindowInsetsCompat a(View view, WindowInsetsCompat insets) {
        return insets;
    }
}
