// Stand-in for the mediation SDK's AppLovin banner (renamed package): no ad service here, the request is dropped.
package org.zaldetra.applovin.impl;

import org.zaldetra.applovin.ApplovinBannerAuctionParams;

public class ApplovinBannerImpl {
    public static void a(ApplovinBannerAuctionParams params, String unitId, ApplovinBannerImpl banner, ApplovinBannerImpl$load$requestListener$1 listener) {
    }
}
