// Stand-in for the ad SDK's banner load callback: its deferred call does nothing here.
package org.zaldetra.dtexchange.impl;

public class DTExchangeBanner$load$1 {
    public static void a(DTExchangeBanner banner, com.fyber.inneractive.sdk.external.InneractiveAdSpot spot, android.content.Context context) {
    }
}
