// Stand-in for Moloco's obfuscated linear state, named only as a type.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear;

public class k_2 {
}
