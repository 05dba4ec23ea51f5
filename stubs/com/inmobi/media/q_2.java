// Stands in for an InMobi internal (renamed): its step is not part of the program.
package com.inmobi.media;

public class q_2 {
    public static void a(android.content.Context context, k_2 value) {}
}
