// Stand-in for the ad SDK's obfuscated bid-token helper: its deferred call does nothing here.
package com.vungle.ads.internal

object z2 {
    @JvmStatic
    fun a(callback: com.vungle.ads.BidTokenCallback, token: Lazy<*>) {}
}
