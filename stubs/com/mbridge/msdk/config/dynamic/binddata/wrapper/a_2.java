// Stand-in for com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2: part of the Mintegral SDK, with only the members that the project code calls.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

public class a_2 {
    public static void c(b_2 a, String b, Object c) {}
}
