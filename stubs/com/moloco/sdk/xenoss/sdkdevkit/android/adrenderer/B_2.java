// Stands in for a Moloco ad-renderer internal (obfuscated); its work is not part of the program.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

public class B_2 {
    public static Object a(String label, app.properties.PropertyReceiver receiver) {
        return null;
    }

    public static void a(app.surface.MediaSurface surface, app.drawing.RenderRequest request) {
    }
}
