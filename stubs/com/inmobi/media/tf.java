// Stands in for an InMobi internal (renamed).
package com.inmobi.media;

public class tf {
    public static void a(tf target, Throwable value) {}
}
