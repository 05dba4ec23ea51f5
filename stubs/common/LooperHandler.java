// Stand-in for media3's HandlerWrapper (renamed): posts onto its handler.
package common;

import android.os.Handler;

public final class LooperHandler {
    public final Handler handler;

    public LooperHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }
}
