/*
 * Runnable that later delivers a timestamped capture start or failure for one request to a
 * CameraSession, passing the stored CaptureCallback along with it.
 */
package app.async;

import app.frame.CaptureCallback;
import app.pipe.CameraSession;
import app.pipe.CaptureRequestData;

public final class DeferredCall implements Runnable {
    public final int kind;
    public final CaptureCallback cb;
    public final CameraSession session;
    public final CaptureRequestData request;
    /**
     * Passed on as given, with no unit conversion here.
     */
    public final long timestamp;

    public DeferredCall(CameraSession camera2CameraSession, CaptureRequestData camera2CaptureRequest, long timestamp, CaptureCallback captureCallback, int kind) {
        this.kind = kind;
        this.session = camera2CameraSession;
        this.request = camera2CaptureRequest;
        this.timestamp = timestamp;
        this.cb = captureCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 means the capture started; every other kind, not only 1, goes to onCaptureFailed.
        switch (this.kind) {
            case 0:
                this.session.onCaptureStarted(this.request, this.timestamp, this.cb);
                return;
            default:
                this.session.onCaptureFailed(this.request, this.timestamp, this.cb);
                return;
        }
    }
}
