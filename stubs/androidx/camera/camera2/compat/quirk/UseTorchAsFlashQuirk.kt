// Stands in for CameraX's UseTorchAsFlashQuirk (a class literal only).
package androidx.camera.camera2.compat.quirk

class UseTorchAsFlashQuirk : quirks.DeviceQuirk
