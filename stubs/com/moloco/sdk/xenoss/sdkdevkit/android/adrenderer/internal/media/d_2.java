// Stand-in for Moloco's obfuscated callback: takes a value and keeps nothing (the SDK's work is not rebuilt).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import app.media.MediaSource;

public class d_2 {
    public static void a(d_2 target, MediaSource value) {
    }
}
