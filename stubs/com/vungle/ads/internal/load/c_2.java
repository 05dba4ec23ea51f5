// Stand-in for com.vungle.ads.internal.load.c_2: part of the Vungle SDK, with only the members that the project code calls.
package com.vungle.ads.internal.load;

public class c_2 {
    public static void a(com.vungle.ads.internal.downloader.k_2 a, g_2 b, c_2 c, com.vungle.ads.internal.downloader.b_2 d) {}
    public static void a(java.io.File a, c_2 b, com.vungle.ads.internal.downloader.k_2 c, g_2 d) {}
    public static void a(g_2 a, com.vungle.ads.internal.model.b_2 b) {}
}
