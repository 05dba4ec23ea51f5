// Stands in for Compose UI graphics' Paint (renamed): keeps its alpha and colour filter.
package common

import graphics.ColorFilter

class Paint {
    @JvmField var alpha = 1f
    @JvmField var colorFilter: ColorFilter? = null

    fun setAlpha(alpha: Float) { this.alpha = alpha }

    fun setColorFilter(colorFilter: ColorFilter?) { this.colorFilter = colorFilter }
}
