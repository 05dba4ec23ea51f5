// Stand-in for the mediation SDK's AdAuctionParamSource (renamed package).
package org.zaldetra.sdk.adapter;

public interface AdAuctionParamSource {
}
