// Stand-in for Moloco's impression-level revenue step (R8-named): not part of the program.
package com.moloco.sdk.internal.ilrd;

public class e_2 {
    public static void a(java.util.List listeners, android.content.Context context, e_2 target) {}
}
