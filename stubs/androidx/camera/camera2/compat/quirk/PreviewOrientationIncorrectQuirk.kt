// Stands in for CameraX's PreviewOrientationIncorrectQuirk (a class literal only).
package androidx.camera.camera2.compat.quirk

class PreviewOrientationIncorrectQuirk : quirks.DeviceQuirk
