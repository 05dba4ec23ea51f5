// Stand-in for Moloco's obfuscated callback: records the last value handed to it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d_2;

public class y_2 {
    public Object last;

    public static void a(y_2 target, d_2 value) {
        target.last = value;
    }
}
