// Stand-in for Appodeal's auction-params use case: no parameters here.
package com.appodeal.ads.adapters.bidonmediation.usecases;

import org.zaldetra.sdk.adapter.AdAuctionParamSource;
import org.zaldetra.sdk.ads.AdType;

public class GetAdAuctionParamsUseCase {
    public static Object a(AdType type, AdAuctionParamSource source) {
        return null;
    }
}
