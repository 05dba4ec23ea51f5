// Stand-in for com.inmobi.media.m1_2: part of the InMobi SDK, with only the members that the project code calls.
package com.inmobi.media;

public class m1_2 {
    public static void a(m1_2 a, xi b, String c) {}
    public static void a(m1_2 a, Object function0, Object function1) {}
}
