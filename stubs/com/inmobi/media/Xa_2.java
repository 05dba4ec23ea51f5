// Stands in for an InMobi internal (renamed).
package com.inmobi.media;

public class Xa_2 {
    public static void a(Xa_2 target, N2_2 value) {}
}
