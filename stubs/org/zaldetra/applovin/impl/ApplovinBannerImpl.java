// Stand-in for the mediation SDK's AppLovin banner (renamed package): no ad service here, the request is dropped.
package org.zaldetra.applovin.impl;

import org.zaldetra.applovin.ApplovinBannerAuctionParams;

public class ApplovinBannerImpl {
    public static void a(ApplovinBannerAuctionParams params, String unitId, ApplovinBannerImpl banner, ApplovinBannerImpl$load$requestListener$1 listener) {
    }

    /** Its lazy part (b, R8-named) belongs to the ad service, which is not rebuilt. */
    public static Object b(ApplovinBannerImpl target) {
        return null;
    }
}
