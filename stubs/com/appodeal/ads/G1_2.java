// Stand-in for Appodeal's obfuscated click tracker: hands the listener on.
package com.appodeal.ads;

import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener;

public class G1_2 {
    public UnifiedAdCallbackClickTrackListener listener;

    public static void a(G1_2 target, UnifiedAdCallbackClickTrackListener listener) {
        target.listener = listener;
    }
}
