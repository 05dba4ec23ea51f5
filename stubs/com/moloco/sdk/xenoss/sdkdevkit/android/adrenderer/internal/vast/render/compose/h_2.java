// Stand-in for Moloco's obfuscated linear composable: records the flag.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.k_2;

public final class h_2 {
    public static void a(k_2 state, Boolean flag) {
        state.last = flag;
    }
}
