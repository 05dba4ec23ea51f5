// Stand-in for Moloco's obfuscated linear composable: takes the flag and keeps nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.k_2;

public final class h_2 {
    public static void a(k_2 state, Boolean flag) {
    }
}
