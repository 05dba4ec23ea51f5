// Stand-in for Appodeal's Vungle banner adapter step (R8-named): not part of the program.
package com.appodeal.ads.adapters.vungle.banner;

public class a_2 {
    public static void a(com.appodeal.ads.unified.UnifiedBannerCallback callback, com.vungle.ads.VungleBannerView view, com.vungle.ads.VungleAdSize size) {}
}
