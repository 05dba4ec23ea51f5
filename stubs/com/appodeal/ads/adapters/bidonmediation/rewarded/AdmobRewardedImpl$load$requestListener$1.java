// Stand-in for the Appodeal bidon mediation's AdMob rewarded load listener (a Kotlin anonymous class) and its lambda.
package com.appodeal.ads.adapters.bidonmediation.rewarded;

import com.google.android.gms.ads.rewarded.RewardedAd;

public class AdmobRewardedImpl$load$requestListener$1 {
    public static void d(RewardedAd ad, AdmobRewardedImpl impl) {
    }
}
