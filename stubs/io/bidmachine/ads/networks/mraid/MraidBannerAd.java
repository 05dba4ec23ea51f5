// Stand-in for BidMachine's MRAID banner: the SDK's deferred step (b, R8-named) is not part of the program and does nothing here.
package io.bidmachine.ads.networks.mraid;

public class MraidBannerAd {
    public static void b(MraidBannerAd target) {
    }
}
