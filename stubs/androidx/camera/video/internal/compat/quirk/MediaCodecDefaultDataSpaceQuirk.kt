// Stand-in for CameraX's video quirk of that name.
package androidx.camera.video.internal.compat.quirk

class MediaCodecDefaultDataSpaceQuirk : quirks.DeviceQuirk
