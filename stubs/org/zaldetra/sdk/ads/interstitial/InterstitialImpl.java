// Stand-in for the zaldetra ad SDK's interstitial ad; the ad service is not rebuilt, so nothing is shown.
package org.zaldetra.sdk.ads.interstitial;

import android.app.Activity;

public class InterstitialImpl {
    public static void showAd(InterstitialImpl ad, Activity activity) {
    }
}
