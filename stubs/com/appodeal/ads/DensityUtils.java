// Stand-in for the ads SDK's display-density helper.
package com.appodeal.ads;

import android.content.Context;

public final class DensityUtils {
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
