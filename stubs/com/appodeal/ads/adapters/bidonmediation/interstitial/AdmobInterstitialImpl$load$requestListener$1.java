// Stand-in for the Appodeal bidon mediation's AdMob interstitial load listener (a Kotlin anonymous class) and its lambda.
package com.appodeal.ads.adapters.bidonmediation.interstitial;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class AdmobInterstitialImpl$load$requestListener$1 {
    public static void a(InterstitialAd ad, AdmobInterstitialImpl impl) {
    }
}
