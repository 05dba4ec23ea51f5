// Stand-in for Moloco's obfuscated ad view state: the last result.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

public class h_2 {
    public Object last;
}
