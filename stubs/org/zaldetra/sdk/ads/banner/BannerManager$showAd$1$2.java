// Stand-in for the zaldetra ad SDK's banner-show step; the ad service is not rebuilt, so nothing is shown.
package org.zaldetra.sdk.ads.banner;

public final class BannerManager$showAd$1$2 {
    public static void showBanner(BannerView view, BannerManager manager) {
    }
}
