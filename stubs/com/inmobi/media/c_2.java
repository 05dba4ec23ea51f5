// Stands in for an InMobi internal (renamed): its step is not part of the program.
package com.inmobi.media;

public class c_2 {
    public static void a(c_2 target, A5_2 value) {}
}
