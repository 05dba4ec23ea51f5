// Stand-in for an Appodeal SDK internal (renamed): its step is not part of the program.
package com.appodeal.ads;

public class X2_2 {
    public static void a(X2_2 target, v_2 value) {}
}
