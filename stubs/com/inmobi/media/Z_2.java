// Stands in for an InMobi internal (renamed).
package com.inmobi.media;

public class Z_2 {
    public static void a(Z_2 target, W_2 value) {}
}
