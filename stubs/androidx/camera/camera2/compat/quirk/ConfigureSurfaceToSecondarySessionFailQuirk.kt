// Stands in for CameraX's ConfigureSurfaceToSecondarySessionFailQuirk (a class literal only).
package androidx.camera.camera2.compat.quirk

class ConfigureSurfaceToSecondarySessionFailQuirk : quirks.DeviceQuirk
