// Stand-in for Appodeal's obfuscated click tracker: takes the listener and keeps nothing.
package com.appodeal.ads;

import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener;

public class G1_2 {
    public static void a(G1_2 target, UnifiedAdCallbackClickTrackListener listener) {}

    public static void a(G1_2 target, com.appodeal.ads.nativead.b_2 ad, com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData data) {}

    public static void a(com.appodeal.ads.unified.UnifiedNativeAd ad, G1_2 target) {}
}
