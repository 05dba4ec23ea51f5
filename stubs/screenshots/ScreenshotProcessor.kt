// Stands in for PostHog's screenshot processor (renamed): hands the bitmap to the callback.
package screenshots

import android.graphics.Bitmap

class ScreenshotProcessor {
    @Suppress("UNCHECKED_CAST")
    fun process(bitmap: Bitmap, callback: Function1<*, *>) {
        (callback as (Any?) -> Any?).invoke(bitmap)
    }
}
