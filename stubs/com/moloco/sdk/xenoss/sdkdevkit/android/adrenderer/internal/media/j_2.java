// Stands in for a Moloco media internal (obfuscated); its work is not part of the program.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

public class j_2 {
    public static Object b(java.io.File file) {
        return null;
    }
}
