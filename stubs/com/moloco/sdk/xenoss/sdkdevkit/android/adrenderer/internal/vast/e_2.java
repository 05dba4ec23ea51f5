// Stand-in for Moloco's obfuscated callback: takes a value and keeps nothing (the SDK's work is not rebuilt).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import java.util.List;

public class e_2 {
    public static void a(e_2 target, List value) {
    }

    public static class a_2 {
    }

    public static void a(e_2 target, a_2 value) {
    }
}
