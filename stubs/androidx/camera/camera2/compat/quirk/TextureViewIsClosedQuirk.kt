// Stands in for CameraX's TextureViewIsClosedQuirk (a class literal only).
package androidx.camera.camera2.compat.quirk

class TextureViewIsClosedQuirk : quirks.DeviceQuirk
