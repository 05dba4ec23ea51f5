// Stand-in for org.zaldetra.vungle.impl.VungleInterstitialImpl: part of the zaldetra ad SDK, with only the members that the project code calls.
package org.zaldetra.vungle.impl;

public class VungleInterstitialImpl {
    public static Object a(org.zaldetra.sdk.adapter.AdAuctionParamSource a, org.zaldetra.sdk.adapter.AdAuctionParamSource b) { return null; }
}
