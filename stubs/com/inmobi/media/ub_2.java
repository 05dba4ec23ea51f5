// Stands in for an InMobi internal (renamed).
package com.inmobi.media;

public class ub_2 {
    public static void a(vb_2 target, W_2 value) {}
}
