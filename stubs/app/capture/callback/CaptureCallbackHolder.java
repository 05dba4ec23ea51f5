// Stand-in for CameraX camera2 interop's capture-callback holder (renamed).
package app.capture.callback;

import android.hardware.camera2.CameraCaptureSession;

public interface CaptureCallbackHolder {
    CameraCaptureSession.CaptureCallback getCallback();
}
