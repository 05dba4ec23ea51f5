// Stand-in for com.applovin.impl.s1_2: part of the AppLovin SDK, with only the members that the project code calls.
package com.applovin.impl;

public class s1_2 {
    public static void e(s1_2 a, String b, String c, Throwable d) {}
}
