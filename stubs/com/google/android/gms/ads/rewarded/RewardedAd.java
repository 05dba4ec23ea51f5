// Stand-in for Google Mobile Ads' rewarded ad.
package com.google.android.gms.ads.rewarded;

public class RewardedAd {
}
