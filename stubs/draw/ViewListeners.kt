// Stands in for PostHog's listeners registered on one view (renamed).
package draw

import android.view.ViewTreeObserver

class ViewListeners(
    @JvmField val drawListener: ViewTreeObserver.OnDrawListener,
    @JvmField val layoutListener: ViewTreeObserver.OnGlobalLayoutListener,
    @JvmField val drawState: RenderGate,
)
