// Stand-in for com.vungle.ads.internal.downloader.h_2: part of the Vungle SDK, with only the members that the project code calls.
package com.vungle.ads.internal.downloader;

public class h_2 {
    public static void a(k_2 a, h_2 b, d_2 c) {}
}
