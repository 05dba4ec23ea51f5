// Stands in for an InMobi internal (renamed).
package com.inmobi.media;

public class c6_2 {
    public static void a(c6_2 target, String value) {}
}
