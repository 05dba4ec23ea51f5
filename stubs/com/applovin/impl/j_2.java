// Stand-in for com.applovin.impl.j_2: part of the AppLovin SDK, with only the members that the project code calls.
package com.applovin.impl;

public class j_2 {
    public static void a(j_2 a, b_2 b, String c, String d) {}
    public static class b_2 {}
}
