// Stand-in for CameraX's Threads helper (renamed).
package utils

object BitmapUtils {
    @JvmStatic
    fun isMainThread() = android.os.Looper.myLooper() == android.os.Looper.getMainLooper()
}
