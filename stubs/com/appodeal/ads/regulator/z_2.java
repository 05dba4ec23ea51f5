// Stand-in for an Appodeal SDK internal (renamed): its step is not part of the program.
package com.appodeal.ads.regulator;

public class z_2 {
    public static void a(com.appodeal.ads.privacy.i_2 target, z_2 value) {}
}
