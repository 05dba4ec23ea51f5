// Stand-in for the zaldetra ad SDK's MolocoInterstitialImpl: its lazy part (b, R8-named) belongs to the ad service, which is not rebuilt.
package org.zaldetra.moloco.impl;

public class MolocoInterstitialImpl {
    public static Object b(MolocoInterstitialImpl target) {
        return null;
    }
}
