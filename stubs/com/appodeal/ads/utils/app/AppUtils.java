// Stand-in for the ads SDK's AppUtils: each factory makes a new one.
package com.appodeal.ads.utils.app;

public final class AppUtils {
    public static AppUtils getAppInfo() {
        return new AppUtils();
    }
    public static AppUtils getPackageInfo() {
        return new AppUtils();
    }
}
