// Stand-in for Moloco's obfuscated companion renderer: records the last error.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

public class c_2 {
    public Object last;

    public static final class a {
        public static void a(c_2 target, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2 error) {
            target.last = error;
        }
    }
}
