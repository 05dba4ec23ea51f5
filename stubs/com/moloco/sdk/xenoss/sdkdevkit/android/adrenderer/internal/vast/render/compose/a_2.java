// Stand-in for Moloco's obfuscated companion composable: takes the scope and keeps nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import app.render.RenderScope;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h_2;

public final class a_2 {
    public static void a(h_2 state, RenderScope scope) {
    }
}
