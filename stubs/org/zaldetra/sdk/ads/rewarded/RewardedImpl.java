// Stand-in for the zaldetra ad SDK's rewarded ad; the ad service is not rebuilt, so nothing is shown.
package org.zaldetra.sdk.ads.rewarded;

import android.app.Activity;

public class RewardedImpl {
    public static void showAd(RewardedImpl ad, Activity activity) {
    }
}
