// Stands in for PostHog's merged layout listeners (renamed); tag 2 drops the view's cached decision after a layout.
package common

import android.view.ViewTreeObserver
import draw.RenderGate

class GlobalLayoutListener(@JvmField val gate: RenderGate, @JvmField val tag: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        synchronized(gate.lock) { gate.cachedDecision = null }
    }
}
