// Stand-in for com.applovin.impl.privacy.cmp.a_2: part of the AppLovin SDK, with only the members that the project code calls.
package com.applovin.impl.privacy.cmp;

public class a_2 {
    public static void f(com.applovin.impl.m0_2 a, a_3 b, a_2 c, com.google.android.ump.FormError d) {}
    public static class a_3 {}
}
