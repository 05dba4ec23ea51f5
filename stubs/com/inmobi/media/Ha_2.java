// Stands in for an InMobi internal (renamed).
package com.inmobi.media;

public class Ha_2 {
    public static void a(Ha_2 target, bf value) {}
}
