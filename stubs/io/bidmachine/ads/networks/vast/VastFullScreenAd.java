// Stand-in for BidMachine's VAST full-screen ad and its synthetic lambda.
package io.bidmachine.ads.networks.vast;

public class VastFullScreenAd {
    public static void a(VastFullScreenAd ad) {
    }
}
