/*
 * Draws a region of an ImageBitmap starting at its top-left corner into the current draw scope,
 * scaled to the scope's rounded size. Alpha and color filter are stored here and passed to
 * drawImage, so setAlpha and setColorFilter always return true and Painter.draw never needs a
 * layer for them. srcSize packs the width into its upper 32 bits and the height into its lower 32
 * bits.
 */
package painter

import drawscope.DrawScope
import graphics.AndroidImageBitmap
import graphics.ColorFilter
import graphics.ImageBitmap
import hashing.HashUtils
import unit.Offset
import unit.Size

class BitmapPainter(
    val image: ImageBitmap,
    srcSize: Long
) : Painter() {

    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    private var filterQuality = 1
    private val srcSize: Long = srcSize

    private val size: Long

    /**
     * Construction fails with IllegalArgumentException if either dimension is negative or larger
     * than the bitmap; an ImageBitmap that is not an AndroidImageBitmap fails the cast instead.
     */
    init {
        // The source offset is always zero; the source size has to fit in the bitmap
        require(0L >= 0 && 0L >= 0 &&
            (srcSize shr 32).toInt() >= 0 && (srcSize and 0xffffffffL).toInt() >= 0 &&
            (srcSize shr 32).toInt() <= (image as AndroidImageBitmap).bitmap.width &&
            (srcSize and 0xffffffffL).toInt() <= (image as AndroidImageBitmap).bitmap.height)
        size = srcSize
    }

    override fun getIntrinsicSize(): Long = android.support.v4.media.session.b_2.a0(size)

    override fun setAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun setColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }



    /**
     * Equality covers image, srcSize and filterQuality but not alpha or colorFilter, in line with
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (!Offset.areEqual(0L, 0L)) return false
        if (!Size.areEqual(srcSize, other.srcSize)) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    override fun hashCode(): Int {
        var result = HashUtils.combine(HashUtils.combine(image.hashCode() * 31, 31, 0L), 31, srcSize)
        result = filterQuality.hashCode() + result
        return result
    }

    override fun toString(): String {
        val filterQualityName = when (filterQuality) {
            0 -> "None"
            1 -> "Low"
            2 -> "Medium"
            3 -> "High"
            else -> "Unknown"
        }
        return "BitmapPainter(" +
            "image=$image, " +
            "srcOffset=${Offset.format(0L)}, " +
            "srcSize=${Size.format(srcSize)}, " +
            "filterQuality=$filterQualityName" +
            ")"
    }

    /**
     * Each half of the scope size holds float bits; each half is rounded to the nearest integer
     * and packed again, so a 100.6 by 50.2 scope gives a destination of 101 by 50.
     */
    override fun drawContent(scope: DrawScope) {
        scope.drawImage(
            image = image,
            srcOffset = 0L,
            srcSize = srcSize,
            dstSize = (Math.round(java.lang.Float.intBitsToFloat((scope.size() shr 32).toInt())).toLong() shl 32) or
                (Math.round(java.lang.Float.intBitsToFloat((scope.size() and 0xffffffffL).toInt())).toLong() and 0xffffffffL),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality,
        )
    }
}
