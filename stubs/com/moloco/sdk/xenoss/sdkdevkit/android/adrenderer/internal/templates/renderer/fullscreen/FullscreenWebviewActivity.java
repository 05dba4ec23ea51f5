// Stands in for Moloco's full-screen web-view activity; its work is not part of the program.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen;

public class FullscreenWebviewActivity {
    public static Object a(app.screens.ScreenEvent event) {
        return null;
    }
}
