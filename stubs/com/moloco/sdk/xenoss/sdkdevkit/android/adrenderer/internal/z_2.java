// Stand-in for Moloco's obfuscated callback: takes a value and keeps nothing (the SDK's work is not rebuilt).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public class z_2 {
    public static void a(z_2 target, String value) {
    }
}
