// Stand-in for the zaldetra ad SDK's MolocoRewardedImpl: its lazy part (b, R8-named) belongs to the ad service, which is not rebuilt.
package org.zaldetra.moloco.impl;

public class MolocoRewardedImpl {
    public static Object b(MolocoRewardedImpl target) {
        return null;
    }
}
