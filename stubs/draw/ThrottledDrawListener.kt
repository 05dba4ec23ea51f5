// Stands in for PostHog's throttled on-draw listener (renamed): every draw calls onDraw; the throttled callback runs at most once a second, late draws are run once after the wait.
package draw

import android.view.View
import android.view.ViewTreeObserver
import config.TimeProvider
import threading.MainHandler

class ThrottledDrawListener(
    @JvmField val view: View,
    @JvmField val mainHandler: MainHandler,
    @JvmField val dateProvider: TimeProvider,
    @JvmField val onDraw: () -> Any?,
    @JvmField val throttled: () -> Any,
) : ViewTreeObserver.OnDrawListener {
    private var last = Long.MIN_VALUE
    private var pending = false

    override fun onDraw() {
        onDraw.invoke()
        val now = dateProvider.currentTimeMillis()
        if (last == Long.MIN_VALUE || now - last >= INTERVAL_MILLIS) {
            last = now
            throttled.invoke()
        } else if (!pending) {
            pending = true
            mainHandler.handler.postDelayed({
                pending = false
                last = dateProvider.currentTimeMillis()
                throttled.invoke()
            }, INTERVAL_MILLIS - (now - last))
        }
    }

    companion object {
        const val INTERVAL_MILLIS = 1000L
    }
}
