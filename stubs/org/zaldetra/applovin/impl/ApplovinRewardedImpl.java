// Stand-in for the zaldetra ad SDK's ApplovinRewardedImpl: its lazy part (b, R8-named) belongs to the ad service, which is not rebuilt.
package org.zaldetra.applovin.impl;

public class ApplovinRewardedImpl {
    public static Object b(ApplovinRewardedImpl target) {
        return null;
    }
}
