// Stand-in for the AppLovin SDK's full-screen ad activity and its synthetic lambdas.
package com.applovin.adview;

import com.applovin.impl.r2_2;

public class AppLovinFullscreenActivity {
    public static void e(AppLovinFullscreenActivity activity, long delay) {
    }

    public static void f(AppLovinFullscreenActivity activity, r2_2 presenter) {
    }
}
