// Stand-in for an Appodeal SDK internal (renamed m3): an ad loader.
package com.appodeal.ads;

public class m3_2 {
    public void r(D_2 data) {
    }

    public static void a(o3_2 loader, c3_2 request) {}
}
