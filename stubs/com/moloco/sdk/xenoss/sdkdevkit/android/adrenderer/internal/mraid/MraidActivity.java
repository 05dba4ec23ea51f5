// Stands in for Moloco's MRAID activity; its work is not part of the program.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

public class MraidActivity {
    public static final class d {
        public static Object a(com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.c_2 service) {
            return null;
        }
    }
}
