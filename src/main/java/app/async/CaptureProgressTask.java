/*
 * Runnable that carries one capture-progress event from a camera2 session so it can be run later
 * on an executor. The constructor stores the holder together with the session, request and partial
 * result, and run passes all three to the holder's callback.onCaptureProgressed.
 */
package app.async;

import app.core.CaptureSink;
import app.interop.CaptureCallbackHolder;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

public final class CaptureProgressTask implements Runnable {
    public final int kind;
    public final CameraCaptureSession captureSession;
    public final CaptureRequest request;
    public final CaptureResult result;
    public final CaptureSink sink;

    public CaptureProgressTask(CaptureCallbackHolder captureCallbackHolder, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureResult captureResult, int kind) {
        this.kind = kind;
        // Stored as the CaptureSink supertype, but run casts it back to CaptureCallbackHolder to
        // reach its callback.
        this.sink = captureCallbackHolder;
        this.captureSession = cameraCaptureSession;
        this.request = captureRequest;
        this.result = captureResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CaptureCallbackHolder) this.sink).callback.onCaptureProgressed(this.captureSession, this.request, this.result);
                return;
            default:
                ((CaptureCallbackHolder) this.sink).callback.onCaptureProgressed(this.captureSession, this.request, this.result);
                return;
        }
    }
}
