package norlavo

import android.graphics.Point
import android.graphics.Rect
import support.Lock

class DrawState {
    @JvmField var redrawPending = false
    @JvmField var forceRedraw = false

    @JvmField var previousRects: List<Rect>? = null
    @JvmField var rectIndex = 0
    @JvmField var changed = false
    @JvmField val trackRect = true
    @JvmField val throttler: (() -> Boolean)? = null
    @JvmField val rectsOut = ArrayList<Rect>()
    @JvmField val tempRect = Rect()
    @JvmField val tempPoint = Point()
    @JvmField val location = IntArray(2)
    @JvmField val lock = Lock()

    /**
     * Without previous rects the rect is collected; otherwise it is compared
     * with the next previous rect and any mismatch marks the state as changed.
     */
    fun addRect(rect: Rect) {
        // The first pass records a copy because callers may reuse the same Rect instance.
        val previous = previousRects
        if (previous == null) {
            rectsOut.add(Rect(rect))
            return
        }
        // Example: previous [A, B], then adding A, C marks changed on C. Adding A, B, D marks
        // changed on D, which is past the end. Adding only A does not set changed.
        if (rectIndex < previous.size && previous[rectIndex++] == rect) {
            return
        }
        changed = true
    }

    fun isDirty(): Boolean {
        val throttler = this.throttler
        // forceRedraw stays set once the throttler fires; nothing here clears it.
        if (throttler != null && throttler()) {
            forceRedraw = true
        }
        return redrawPending || changed || forceRedraw
    }
}
