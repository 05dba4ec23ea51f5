// Stand-in for Appodeal's AppLovin MAX adapter JSON writers: nothing is written here.
package com.appodeal.ads.adapters.applovin_max.ext;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.appodeal.ads.ext.JsonObjectBuilder;

public final class b_2 {
    public static void a(MaxNetworkResponseInfo info, JsonObjectBuilder builder) {
    }

    public static void a(MaxAd ad, JsonObjectBuilder builder) {
    }
}
