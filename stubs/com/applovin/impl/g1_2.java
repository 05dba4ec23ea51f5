// Stand-in for com.applovin.impl.g1_2: part of the AppLovin SDK, with only the members that the project code calls.
package com.applovin.impl;

public class g1_2 {
    public static void b(g1_2 a, h1_2 b, androidx.browser.customtabs.t_2 c) {}
    public static void c(g1_2 a, com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl b, android.app.Activity c, android.net.Uri d) {}
    public static void d(g1_2 a, com.applovin.impl.adview.a_2 b, android.app.Activity c, android.net.Uri d) {}
}
