// Stand-in for a renamed Moloco inline-install internal: hands the value to the function.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall;

public class h_2 {
    public static Object a(kotlin.jvm.functions.Function1<Object, Object> function, j_2 value) {
        return function.invoke(value);
    }
}
