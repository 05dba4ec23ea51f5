// Stands in for a Moloco UI internal (obfuscated); its work is not part of the program.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

public class a_2 {
    public static Object a(String label, app.properties.PropertyReceiver receiver) {
        return null;
    }

    public static Object a(kotlin.jvm.functions.Function1 callback, String value) { return null; }
}
