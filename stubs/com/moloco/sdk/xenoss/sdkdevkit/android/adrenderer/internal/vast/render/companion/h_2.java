// Stand-in for Moloco's obfuscated companion state, named only as a type.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

public class h_2 {
}
