/*
 * Runnable that tells a CaptureSink whether a request was accepted or rejected, first turning the
 * request into a priority with CaptureDispatcher.resolvePriority.
 */
package app.async;

import app.core.CaptureSink;
import app.pipe.CaptureRequestData;

public final class DeferredResult implements Runnable {
    public final int kind;
    public final CaptureRequestData request;
    public final CaptureSink listener;

    // The dispatcher is not kept; priorities are resolved through its static helper.
    public DeferredResult(CaptureSink listener, CaptureDispatcher dispatcher, CaptureRequestData request, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.request = request;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 accepts and every other kind rejects. The priority is resolved when the task
        // runs, not when it is built.
        switch (this.kind) {
            case 0:
                this.listener.onAccepted(CaptureDispatcher.resolvePriority(this.request));
                return;
            default:
                this.listener.onRejected(CaptureDispatcher.resolvePriority(this.request));
                return;
        }
    }
}
