// Stand-in for Moloco's obfuscated native-ad callback: takes the result and keeps nothing.
package com.moloco.sdk.internal.publisher.nativead.ui;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.h_2;

public final class c_2 {
    public static void a(h_2 state, com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.c_2 result) {
    }
}
