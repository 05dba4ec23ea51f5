// Stands in for CameraX's camera2 interop capture-callback wrapper (renamed): holds the user's callback.
package camera

import android.hardware.camera2.CameraCaptureSession
import capture.CaptureSink

class CaptureCallbackHolder(@JvmField val callback: CameraCaptureSession.CaptureCallback) : CaptureSink
