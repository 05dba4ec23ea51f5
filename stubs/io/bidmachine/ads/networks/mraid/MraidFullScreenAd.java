// Stand-in for BidMachine's MRAID full-screen ad: the SDK's deferred step (b, R8-named) is not part of the program and does nothing here.
package io.bidmachine.ads.networks.mraid;

public class MraidFullScreenAd {
    public static void b(MraidFullScreenAd target) {
    }
}
