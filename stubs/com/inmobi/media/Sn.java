// Stands in for an InMobi internal (renamed): its step is not part of the program.
package com.inmobi.media;

public class Sn {
    public static void a(android.view.View view, Rn value) {}
}
