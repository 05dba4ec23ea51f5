// Stands in for an InMobi internal (renamed).
package com.inmobi.media;

public class Sh {
    public static void a(java.util.Set target, u4 value) {}
}
