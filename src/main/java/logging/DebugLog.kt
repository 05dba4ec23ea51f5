package logging

import android.util.Log

/** The image compression plugin's log. */
object DebugLog {
    @JvmStatic
    fun log(message: String) {
        Log.d("ImageCompress", message)
    }
}
