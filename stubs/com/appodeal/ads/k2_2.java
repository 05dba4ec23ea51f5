// Stand-in for Appodeal's obfuscated request JSON writers: nothing is written here.
package com.appodeal.ads;

import com.appodeal.ads.ext.JsonObjectBuilder;
import com.appodeal.ads.modules.common.internal.service.ServiceInfo;

public final class k2_2 {
    public static void a(ServiceInfo info, JsonObjectBuilder builder) {
    }

    public static void a(com.appodeal.ads.networking.binders.a_2 binder, JsonObjectBuilder builder) {
    }
}
