// Stands in for media3's createHandlerForCurrentOrMainLooper (renamed).
package app.handler;

import android.os.Handler;

public final class HandlerFactory {
    public static Handler create(Handler.Callback callback) {
        return app.util.HandlerUtils.create(callback);
    }
}
