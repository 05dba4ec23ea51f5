// Stand-in for Moloco's obfuscated companion state.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

public class h_2 {
    public Object last;
}
