// Stand-in for a Moloco internal (renamed): its step is not part of the program.
package com.moloco.sdk.internal;

public class B_2 {
    public static void a(android.view.View view, B_2 value) {}
}
