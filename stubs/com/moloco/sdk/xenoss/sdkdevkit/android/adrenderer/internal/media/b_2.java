// Stand-in for Moloco's obfuscated callback: records the last value handed to it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import app.media.MediaSource;

public class b_2 {
    public Object last;

    public static void a(b_2 target, MediaSource value) {
        target.last = value;
    }
}
