/*
 * Base for objects that draw into a DrawScope within a requested size. draw caches the last alpha,
 * color filter and layout direction, and tells the subclass only when one of them changes. If the
 * subclass declines an alpha or a filter, the base keeps it on a lazily created paint and draws
 * through an offscreen layer. Before drawContent runs, the scope's transform is offset by the
 * difference between the scope size and srcSize, and afterwards it is offset back.
 */
package painter

import common.Paint
import drawscope.DrawScope
import graphics.ColorFilter
import graphics.PaintFactory
import rects.RectFactory
import transform.DrawTransform
import unit.LayoutDirection

abstract class Painter {
    /**
     * These start at 1.0 and null, so a first draw with those values calls neither setter.
     */
    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    private var paint: Paint? = null
    private var layoutDirection = LayoutDirection.Ltr
    private var useLayer = false

    abstract fun getIntrinsicSize(): Long

    abstract fun drawContent(scope: DrawScope)

    abstract fun setAlpha(alpha: Float): Boolean

    abstract fun setColorFilter(colorFilter: ColorFilter?): Boolean

    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {}

    fun draw(scope: DrawScope, srcSize: Long, alpha: Float, colorFilter: ColorFilter?) {
        if (this.alpha != alpha) {
            // A false return means the subclass cannot apply the value, so the paint carries it
            // instead; full opacity needs no layer.
            if (!setAlpha(alpha)) {
                if (alpha == 1f) {
                    paint?.setAlpha(alpha)
                    useLayer = false
                } else {
                    (paint ?: PaintFactory.createPaint().also { paint = it })
                        .setAlpha(alpha)
                    useLayer = true
                }
            }
            this.alpha = alpha
        }

        if (this.colorFilter != colorFilter) {
            if (!setColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    paint?.setColorFilter(null)
                    useLayer = false
                } else {
                    (paint ?: PaintFactory.createPaint().also { paint = it })
                        .setColorFilter(colorFilter)
                    useLayer = true
                }
            }
            this.colorFilter = colorFilter
        }

        val layoutDirection = scope.getLayoutDirection()
        if (this.layoutDirection != layoutDirection) {
            // The cached direction starts as Ltr, so a first Ltr scope triggers no callback.
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }

        // Shrink the drawing area to srcSize, anchored at the top left of the scope
        val translateX = java.lang.Float.intBitsToFloat((scope.size() shr 32).toInt()) - java.lang.Float.intBitsToFloat((srcSize shr 32).toInt())
        val translateY = java.lang.Float.intBitsToFloat((scope.size() and 0xffffffffL).toInt()) - java.lang.Float.intBitsToFloat((srcSize and 0xffffffffL).toInt())
        // With a 200 by 100 scope and a 150 by 80 srcSize, the offset is 50 and 20. The same
        // values, negated, are applied after drawing in a finally block, so the transform is
        // restored even if drawContent throws.
        val transform = scope.drawContext().transform as DrawTransform
        transform.setOffset(0.0f, 0.0f, translateX, translateY)

        // Alpha of zero or less, or a srcSize dimension that is not positive, skips drawing but
        // still undoes the offset.
        if (alpha > 0.0f) {
            try {
                if ((java.lang.Float.intBitsToFloat((srcSize shr 32).toInt()) > 0.0f) && (java.lang.Float.intBitsToFloat((srcSize and 0xffffffffL).toInt()) > 0.0f)) {
                    if (useLayer) {
                        // The layer bounds start at the origin and take srcSize's width and
                        // height; restore runs in finally, so every saveLayer is balanced.
                        val clipRect = RectFactory.create(
                            0L,
                            (java.lang.Float.floatToRawIntBits(java.lang.Float.intBitsToFloat((srcSize shr 32).toInt())).toLong() shl 32) or
                                (java.lang.Float.floatToRawIntBits(java.lang.Float.intBitsToFloat((srcSize and 0xffffffffL).toInt())).toLong() and 0xffffffffL)
                        )

                        val canvas = scope.drawContext().canvas()
                        val layerPaint = paint ?: PaintFactory.createPaint().also { paint = it }
                        try {
                            canvas.saveLayer(clipRect, layerPaint)
                            drawContent(scope)
                        } finally {
                            canvas.restore()
                        }
                    } else {
                        drawContent(scope)
                    }
                }
            } finally {
                transform.setOffset(0.0f, 0.0f, -translateX, -translateY)
            }
        } else {
            transform.setOffset(0.0f, 0.0f, -translateX, -translateY)
        }
    }
}
