// Stand-in for Moloco's obfuscated companion renderer: takes an error and keeps nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

public class c_2 {
    public static final class a {
        public static void a(c_2 target, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2 error) {
        }
    }
}
