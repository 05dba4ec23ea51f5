// Stands in for media3's createHandlerForCurrentOrMainLooper (renamed).
package app.handler;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static Handler create(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }
}
