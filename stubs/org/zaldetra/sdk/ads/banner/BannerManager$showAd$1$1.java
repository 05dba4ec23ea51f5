// Stand-in for the ad SDK's banner show callback: its deferred call does nothing here.
package org.zaldetra.sdk.ads.banner;

public class BannerManager$showAd$1$1 {
    public static void d(BannerManager manager, org.zaldetra.sdk.ads.Ad ad, org.zaldetra.sdk.logs.analytic.AdValue value) {
    }
}
