// Stand-in for com.appodeal.ads.E_2: part of the Appodeal SDK, with only the members that the project code calls.
package com.appodeal.ads;

public class E_2 {
    public static void a(E_2 a, u_2 b, AdObject c, com.appodeal.ads.networking.LoadingError d) {}
}
