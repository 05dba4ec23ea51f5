// Stand-in for com.applovin.impl.mediation.ads.MaxFullscreenAdImpl: part of the AppLovin SDK, with only the members that the project code calls.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void r(MaxFullscreenAdImpl a, android.app.Activity b, android.content.Context c, com.applovin.impl.i_2<?> d) {}
    public static void m(MaxFullscreenAdImpl a, String b, String c, android.app.Activity d) {}
}
