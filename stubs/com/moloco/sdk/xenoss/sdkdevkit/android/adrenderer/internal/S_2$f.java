// Stand-in for Moloco's ad-renderer lifecycle helper (R8-named S_2$f); reached both as S_2$f and through S_2.f.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import events.LifecycleHandler;
import lifecycle.LifecycleForwarder;

public class S_2$f {
    public static void a(LifecycleHandler handler, LifecycleOwner owner, Lifecycle.Event event) {
    }

    public void a(Lifecycle lifecycle, LifecycleForwarder observer) {
        lifecycle.removeObserver(observer);
    }
}
