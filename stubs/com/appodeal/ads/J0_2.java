// Stand-in for an Appodeal SDK internal (renamed): its steps are not part of the program.
package com.appodeal.ads;

public class J0_2 {
    public static void a(D_2 data, u_2 unit, I0_2 state) {}
    public static void a(u_2 unit, I0_2 state, com.appodeal.ads.segments.f_2 segment) {}
    public static void a(u_2 unit, I0_2 state) {}
}
