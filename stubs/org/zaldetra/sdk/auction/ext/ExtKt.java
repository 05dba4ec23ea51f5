// Stand-in for org.zaldetra.sdk.auction.ext.ExtKt: part of the zaldetra ad SDK, with only the members that the project code calls.
package org.zaldetra.sdk.auction.ext;

public class ExtKt {
    public static Object a(org.zaldetra.sdk.auction.models.AuctionResponse response, org.zaldetra.sdk.auction.models.AdUnit unit) { return null; }
}
