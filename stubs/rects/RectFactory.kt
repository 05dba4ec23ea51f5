// Stands in for Compose UI geometry's Rect(offset, size) (renamed): packed float offset and size.
package rects

import android.graphics.RectF

object RectFactory {
    @JvmStatic fun create(offset: Long, size: Long): RectF {
        val left = Float.fromBits((offset shr 32).toInt())
        val top = Float.fromBits(offset.toInt())
        return RectF(left, top, left + Float.fromBits((size shr 32).toInt()), top + Float.fromBits(size.toInt()))
    }
}
