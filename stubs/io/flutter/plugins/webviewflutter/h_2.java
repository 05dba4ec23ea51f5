// Stand-in for an R8-merged Runnable placed in the webview plugin's package; tag 21 runs a replay capture, then frees its gate.
package io.flutter.plugins.webviewflutter;

import draw.RenderGate;
import kotlin.jvm.functions.Function0;

public final class h_2 implements Runnable {
    public final int tag;
    public final Object first;
    public final Object second;

    public h_2(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        RenderGate gate = (RenderGate) second;
        try {
            ((Function0<?>) first).invoke();
        } finally {
            synchronized (gate.lock) {
                gate.captureScheduled = false;
            }
        }
    }
}
