// Stands in for Compose UI's DrawContext (renamed): the scope's transform and canvas.
package drawscope

import transform.DrawTransform

class DrawContext(scope: DrawScope) {
    @JvmField val transform = DrawTransform(scope)
    private val canvas = LayerCanvas()

    fun canvas() = canvas
}
