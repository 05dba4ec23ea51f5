// Stands in for a Moloco UI internal (obfuscated); its work is not part of the program.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

public class k_2 {
    public static final class a {
        public static Object a(String text) {
            return null;
        }
    }
}
