// Stands in for an InMobi internal (renamed).
package com.inmobi.media;

public class Ha_2 {
    public static void a(Ha_2 target, bf value) {}
    public static void a(Ha_2 a, String b, String c, String d) {}
    public static void a(xi a, Ha_2 b, String c) {}
}
