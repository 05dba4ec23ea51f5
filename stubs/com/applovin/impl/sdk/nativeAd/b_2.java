// Stand-in for an AppLovin SDK internal (renamed b): a native ad loader's lambda.
package com.applovin.impl.sdk.nativeAd;

public class b_2 {
    public static void e(b_2 loader, AppLovinNativeAdImpl ad) {
    }
}
