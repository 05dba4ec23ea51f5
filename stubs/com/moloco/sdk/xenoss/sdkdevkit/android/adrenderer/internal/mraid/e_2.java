// Stands in for a Moloco MRAID internal (obfuscated); its work is not part of the program.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

public class e_2 {
    public static Object a(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2 error) {
        return null;
    }
    public static Object b(String text) {
        return null;
    }
}
