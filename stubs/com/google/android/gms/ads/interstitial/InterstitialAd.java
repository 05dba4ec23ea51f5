// Stand-in for Google Mobile Ads' interstitial ad.
package com.google.android.gms.ads.interstitial;

public class InterstitialAd {
}
