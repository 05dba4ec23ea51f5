// Stand-in for the Appodeal bidon mediation's AdMob interstitial ad.
package com.appodeal.ads.adapters.bidonmediation.interstitial;

public class AdmobInterstitialImpl {
}
