// Stand-in for the camera library's capture-callback adapter: the camera2 callback it forwards to.
package app.camera2

class CaptureCallbackAdapter(@JvmField val callback: android.hardware.camera2.CameraCaptureSession.CaptureCallback) : app.capture.CaptureSink()
