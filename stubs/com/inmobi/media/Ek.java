// Stands in for an InMobi internal (renamed).
package com.inmobi.media;

public class Ek {
    public static void a(Ek target, N2_2 value) {}
}
