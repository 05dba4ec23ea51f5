// Stands in for an InMobi internal (renamed).
package com.inmobi.media;

public class e2_2 {
    public static void a(e2_2 target, i6_2 value) {}
    public static void a(e2_2 target, xi value, int code) {}
}
