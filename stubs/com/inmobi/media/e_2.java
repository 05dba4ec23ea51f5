// Stands in for an InMobi internal (renamed): its step is not part of the program.
package com.inmobi.media;

public class e_2 {
    public static void a(kotlin.jvm.functions.Function0 block, N0_2 owner, Vg value) {}
}
