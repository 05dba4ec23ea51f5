// Stands in for a Moloco countdown-timer internal (obfuscated); its work is not part of the program.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer;

public class c_2 {
    public static Object a(String label, app.properties.PropertyReceiver receiver) {
        return null;
    }
}
