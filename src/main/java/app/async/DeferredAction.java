/*
 * Runnable that delays one request lifecycle notification to a CameraSession; kind is fixed when
 * the task is built.
 */
package app.async;

import app.pipe.CameraSession;
import app.pipe.CaptureRequestData;

public final class DeferredAction implements Runnable {
    public final int kind;
    public final CameraSession session;
    public final CaptureRequestData request;

    public DeferredAction(CameraSession session, CaptureRequestData request, int kind) {
        this.kind = kind;
        this.session = session;
        this.request = request;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 reports the request as created and kind 1 as submitted; any other value,
        // including an unexpected one, is reported as aborted.
        switch (this.kind) {
            case 0:
                this.session.onRequestCreated(this.request);
                return;
            case 1:
                this.session.onRequestSubmitted(this.request);
                return;
            default:
                this.session.onRequestAborted(this.request);
                return;
        }
    }
}
