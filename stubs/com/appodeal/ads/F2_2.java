// Stand-in for an Appodeal SDK internal (renamed): its step is not part of the program.
package com.appodeal.ads;

public class F2_2 {
    public static void a(android.content.Context context, com.appodeal.ads.inapp.InAppPurchase purchase) {}
}
