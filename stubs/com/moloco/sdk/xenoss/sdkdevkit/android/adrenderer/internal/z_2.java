// Stand-in for Moloco's obfuscated callback: records the last value handed to it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public class z_2 {
    public Object last;

    public static void a(z_2 target, String value) {
        target.last = value;
    }
}
