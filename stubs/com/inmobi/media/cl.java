// Stand-in for com.inmobi.media.cl: part of the InMobi SDK, with only the members that the project code calls.
package com.inmobi.media;

public class cl {
    public static void a(m1_2 a, cl b, com.inmobi.ads.InMobiAdRequestStatus c) {}
}
