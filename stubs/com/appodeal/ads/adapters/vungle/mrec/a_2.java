// Stand-in for Appodeal's Vungle MREC adapter step (R8-named): not part of the program.
package com.appodeal.ads.adapters.vungle.mrec;

public class a_2 {
    public static void a(com.appodeal.ads.unified.UnifiedMrecCallback callback, com.vungle.ads.VungleBannerView view) {}
}
