// Stands in for an InMobi internal (renamed).
package com.inmobi.media;

public class qe {
    public static void a(He target, short value) {}
}
