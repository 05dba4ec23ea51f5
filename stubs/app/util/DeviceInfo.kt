// Stand-in for the media player's renamed (media3) Util.SDK_INT.
package app.util

object DeviceInfo {
    @JvmField val sdkLevel = android.os.Build.VERSION.SDK_INT
}
