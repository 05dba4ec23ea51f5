// Stand-in for com.vungle.ads.internal.load.i_2: part of the Vungle SDK, with only the members that the project code calls.
package com.vungle.ads.internal.load;

public class i_2 {
    public static void a(j_2 a, com.vungle.ads.internal.model.i3_2 b, com.vungle.ads.internal.network.o c) {}
    public static void a(j_2 a, Throwable b) {}
}
