// Stand-in for org.zaldetra.sdk.auction.models.AuctionResponse: part of the zaldetra ad SDK, with only the members that the project code calls.
package org.zaldetra.sdk.auction.models;

public class AuctionResponse {
}
