// Stand-in for an Appodeal SDK internal (renamed): its steps are not part of the program.
package com.appodeal.ads;

public class d3_2 {
    public static void a(o3_2 loader, c3_2 request, com.appodeal.ads.segments.f_2 segment) {}
}
