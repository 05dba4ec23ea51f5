// Stands in for an InMobi internal (renamed): its step is not part of the program.
package com.inmobi.media;

public class Zo {
    public static void a(android.view.View view, Yo value) {}
}
