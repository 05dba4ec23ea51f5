// Stand-in for the ad SDK's banner cache: hands the cached banner to the callback.
package org.zaldetra.sdk.ads.banner.refresh

import org.zaldetra.sdk.ads.Ad
import org.zaldetra.sdk.ads.banner.BannerView

object BannersCacheImpl {
    @JvmStatic
    fun b(callback: (Ad, String?, BannerView?) -> Unit, entry: Pair<Ad, String?>, view: BannerView) = callback(entry.first, entry.second, view)
}
