// Stand-in for the zaldetra ad SDK's ApplovinInterstitialImpl: its lazy part (b, R8-named) belongs to the ad service, which is not rebuilt.
package org.zaldetra.applovin.impl;

public class ApplovinInterstitialImpl {
    public static Object b(ApplovinInterstitialImpl target) {
        return null;
    }
}
