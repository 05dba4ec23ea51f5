// Stand-in for Moloco's obfuscated callback: takes a value and keeps nothing (the SDK's work is not rebuilt).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2;

public class y_2 {
    public static void a(y_2 target, d_2 value) {
    }
}
