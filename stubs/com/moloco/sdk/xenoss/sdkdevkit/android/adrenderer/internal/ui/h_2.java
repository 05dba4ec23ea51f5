// Stand-in for Moloco's obfuscated ad view state, named only as a type.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

public class h_2 {
}
