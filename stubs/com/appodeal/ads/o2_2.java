// Stand-in for Appodeal's obfuscated JSON array writer.
package com.appodeal.ads;

import com.appodeal.ads.ext.JsonArrayBuilder;

public class o2_2 {
    public static void a(o2_2 target, JsonArrayBuilder builder) {
        builder.put(String.valueOf(target));
    }
}
