// Stand-in for com.appodeal.ads.C0_2: part of the Appodeal SDK, with only the members that the project code calls.
package com.appodeal.ads;

public class C0_2 {
    public static void a(com.appodeal.ads.modules.common.internal.context.ContextProvider a, u_2 b, D_2 c, AdNetworkInitializationListener d) {}
}
