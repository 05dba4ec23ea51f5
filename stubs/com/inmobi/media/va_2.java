// Stands in for an InMobi internal (renamed).
package com.inmobi.media;

public class va_2 {
    public static void a(va_2 target, i6_2 value) {}
}
