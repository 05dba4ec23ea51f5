// Stands in for androidx.activity's ActivityResultRegistry (renamed): keys by request code and results waiting.
package app.results

import android.content.Intent

open class ResultRegistry {
    @JvmField val keysByCode = HashMap<Int, String>()
    @JvmField val callbacks = HashMap<String, CallbackEntry>()
    @JvmField val launchedKeys = ArrayList<String>()
    @JvmField val pendingResults = HashMap<String, Any?>()
    @JvmField val parsedResults = HashMap<String, Any?>()

    /** A result with no launched callback waits in pendingResults as (resultCode, data). */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val key = keysByCode[requestCode] ?: return false
        val callback = callbacks[key]?.callback
        if (callback != null && launchedKeys.remove(key)) {
            callback.onActivityResult(resultCode to data)
        } else {
            parsedResults.remove(key)
            pendingResults[key] = resultCode to data
        }
        return true
    }
}
