// Stand-in for a renamed Moloco inline-install internal; a type only.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall;

public class j_2 {
}
