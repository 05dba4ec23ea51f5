// Stands in for an InMobi internal (renamed).
package com.inmobi.media;

public class z5_2 {
    public static void a(z5_2 target, Throwable value) {}
}
