// Stands in for CameraX's camera2 interop capture-callback wrapper (renamed): holds the user's callback.
package app.interop;

import android.hardware.camera2.CameraCaptureSession;
import app.core.CaptureSink;

public class CaptureCallbackHolder implements CaptureSink {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackHolder(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAccepted(Object priority) {
    }

    @Override
    public void onRejected(Object priority) {
    }
}
