// Stand-in for Appodeal's mediation adapter JSON writers: nothing is written here.
package com.appodeal.ads.adapters.bidon.ext;

import com.appodeal.ads.ext.JsonObjectBuilder;
import org.zaldetra.sdk.ads.Ad;
import org.zaldetra.sdk.ads.AdUnitInfo;

public final class b_2 {
    public static void a(AdUnitInfo info, JsonObjectBuilder builder) {
    }

    public static void a(Ad ad, JsonObjectBuilder builder) {
    }
}
