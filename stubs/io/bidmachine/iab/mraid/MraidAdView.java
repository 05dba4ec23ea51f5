// Stand-in for the ad SDK's MRAID view: its deferred call does nothing here.
package io.bidmachine.iab.mraid;

public class MraidAdView {
    public static void e(MraidAdView p0, String p1) {
    }
}
