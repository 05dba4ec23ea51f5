// Stand-in for the mediation SDK's Mintegral banner (renamed package): no ad service here, the request is dropped.
package org.zaldetra.mintegral.impl;

import org.zaldetra.mintegral.MintegralBannerAuctionParam;

public class MintegralBannerImpl {
    public static void b(MintegralBannerAuctionParam param, String placementId, String unitId, MintegralBannerImpl banner) {
    }
}
