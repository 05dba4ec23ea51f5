// Stands in for Compose UI geometry's Rect(offset, size) (renamed): packed float offset and size.
package rects

import android.graphics.RectF
import geometry.PackedFloats

object RectFactory {
    @JvmStatic fun create(offset: Long, size: Long): RectF {
        val left = PackedFloats.width(offset)
        val top = PackedFloats.height(offset)
        return RectF(left, top, left + PackedFloats.width(size), top + PackedFloats.height(size))
    }
}
