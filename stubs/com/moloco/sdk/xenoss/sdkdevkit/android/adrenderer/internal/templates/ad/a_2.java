// Stand-in for a Moloco internal (renamed): its step is not part of the program.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad;

public class a_2 {
    public static void a(String value, a_2 target) {}
}
