// Stand-in for an AppLovin SDK internal (renamed r2): a full-screen ad presenter.
package com.applovin.impl;

public class r2_2 {
    public static void c(r2_2 a, android.app.Activity b, com.applovin.adview.AppLovinFullscreenAdViewObserver c, android.view.ViewGroup d) {}
}
