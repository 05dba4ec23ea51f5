/*
 * Shared singleton that logs a surface setup failure at error level under the CXCP tag and returns
 * Unit, so it fits Kotlin function-type parameters.
 */
package app.async;

import android.util.Log;

import java.util.concurrent.CancellationException;

import app.debug.LogGate;
import kotlin.jvm.functions.Function1;

public final class SurfaceErrorHandler implements Function1<Throwable, kotlin.Unit> {
    public static final SurfaceErrorHandler INSTANCE = new SurfaceErrorHandler();

    @Override // kotlin.jvm.functions.Function1
    public kotlin.Unit invoke(Throwable error) {
        logError(error);
        return kotlin.Unit.INSTANCE;
    }

    public final void logError(Throwable error) {
        // Null errors and cancellations are never logged, and nothing is written unless LogGate
        // allows error level for the tag.
        if (error == null || (error instanceof CancellationException) || !LogGate.isLoggable(Log.ERROR, "CXCP")) {
            return;
        }
        Log.e("CXCP", "Surface setup error!", error);
    }
}
