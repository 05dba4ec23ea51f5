// Stand-in for the ad SDK's banner: its deferred load call does nothing here.
package org.zaldetra.vungle.impl

class VungleBannerImpl {
    companion object {
        @JvmStatic
        fun b(params: VungleBannerAuctionParams, payload: String, banner: VungleBannerImpl) {}
    }
}
