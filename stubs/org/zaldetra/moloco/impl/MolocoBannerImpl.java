// Stand-in for the zaldetra ad SDK's MolocoBannerImpl: its lazy part (a, R8-named) belongs to the ad service, which is not rebuilt.
package org.zaldetra.moloco.impl;

public class MolocoBannerImpl {
    public static Object a(MolocoBannerImpl target) {
        return null;
    }
}
