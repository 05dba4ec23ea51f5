// Stands in for Compose UI graphics' Paint() factory (renamed).
package graphics

import common.Paint

object PaintFactory {
    @JvmStatic fun createPaint() = Paint()
}
