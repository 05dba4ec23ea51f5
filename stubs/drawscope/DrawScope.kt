// Stands in for Compose UI's DrawScope (renamed), a renderer: keeps each image drawn, with where and how.
package drawscope

import graphics.ColorFilter
import graphics.ImageBitmap
import unit.LayoutDirection

open class DrawScope(@JvmField var width: Float, @JvmField var height: Float, private val layoutDirection: LayoutDirection) {
    @JvmField var left = 0f
    @JvmField var top = 0f
    private val context = DrawContext(this)

    /** Each drawn image: image, origin (left, top), src size, dst size, alpha, filter, quality and the open layers. */
    @JvmField val drawn = ArrayList<List<Any?>>()

    fun size(): Long = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

    fun getLayoutDirection() = layoutDirection

    fun drawContext() = context

    fun drawImage(image: ImageBitmap, srcOffset: Long, srcSize: Long, dstSize: Long, alpha: Float, colorFilter: ColorFilter?, filterQuality: Int) {
        drawn.add(listOf(image, left to top, srcSize, dstSize, alpha, colorFilter, filterQuality, context.canvas().layers.toList()))
    }
}
