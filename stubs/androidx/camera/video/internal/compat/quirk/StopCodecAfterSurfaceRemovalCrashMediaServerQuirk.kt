// Stand-in for CameraX's video quirk of that name.
package androidx.camera.video.internal.compat.quirk

class StopCodecAfterSurfaceRemovalCrashMediaServerQuirk : quirks.DeviceQuirk
