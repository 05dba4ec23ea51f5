// Stand-in for Appodeal's obfuscated JSON array writer: writes nothing (the SDK's work is not rebuilt).
package com.appodeal.ads;

import com.appodeal.ads.ext.JsonArrayBuilder;

public class o2_2 {
    public static void a(o2_2 target, JsonArrayBuilder builder) {}
}
