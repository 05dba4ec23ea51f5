// Stand-in for Moloco's ad-renderer internals (R8-named S_2): nested d with its step a, and f, the lifecycle helper S_2$f.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public class S_2 {
    public static final S_2$f f = new S_2$f();

    public static class d {
        public static class a {
        }

        public static void a(android.view.View view, a value) {
        }
    }
}
