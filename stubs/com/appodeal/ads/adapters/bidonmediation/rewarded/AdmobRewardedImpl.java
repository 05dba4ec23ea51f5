// Stand-in for the Appodeal bidon mediation's AdMob rewarded ad.
package com.appodeal.ads.adapters.bidonmediation.rewarded;

public class AdmobRewardedImpl {
}
