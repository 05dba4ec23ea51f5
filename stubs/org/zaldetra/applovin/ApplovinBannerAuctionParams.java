// Stand-in for the mediation SDK's AppLovin banner auction params (renamed package).
package org.zaldetra.applovin;

public class ApplovinBannerAuctionParams {
}
