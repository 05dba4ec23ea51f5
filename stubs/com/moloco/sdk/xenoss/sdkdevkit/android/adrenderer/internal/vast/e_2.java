// Stand-in for Moloco's obfuscated callback: records the last value handed to it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast;

import java.util.List;

public class e_2 {
    public Object last;

    public static void a(e_2 target, List value) {
        target.last = value;
    }

    public static class a_2 {
    }

    public static void a(e_2 target, a_2 value) {
        target.last = value;
    }
}
