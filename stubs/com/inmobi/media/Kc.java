// Stands in for an InMobi internal (renamed).
package com.inmobi.media;

public class Kc {
    public static void a(int[] target, N2_2 value) {}
}
