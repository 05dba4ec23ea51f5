// Stands in for an InMobi internal (renamed).
package com.inmobi.media;

public class va_2 {
    public static void a(va_2 target, i6_2 value) {}
    public static void a(va_2 a, xi b, android.content.Context c) {}
    public static void a(va_2 a, h1_2 b, android.content.Context c) {}
    public static void a(xi value, va_2 target, int code) {}
}
