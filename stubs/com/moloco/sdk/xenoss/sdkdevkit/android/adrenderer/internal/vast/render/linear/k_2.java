// Stand-in for Moloco's obfuscated linear state.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

public class k_2 {
    public Object last;
}
