/*
 * Robolectric tests for Painter and BitmapPainter drawing into a recording DrawScope. Sizes are
 * passed as packed Long values holding two Float bit patterns or two Ints in the high and low 32
 * bits, built by floats and ints. The tests compare those longs directly.
 */
package painter

import android.graphics.Bitmap
import drawscope.DrawScope
import graphics.AndroidImageBitmap
import graphics.ColorFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unit.LayoutDirection

@RunWith(RobolectricTestRunner::class)
class PainterTest {
    /**
     * Puts the width's raw float bits in the high 32 bits and the height's in the low 32. Masking
     * the height stops sign extension from overwriting the width bits.
     */
    private fun floats(w: Float, h: Float) = (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xffffffffL)
    /**
     * Packs two ints as the high and low 32 bits. Every size used here is non-negative.
     */
    private fun ints(w: Int, h: Int) = (w.toLong() shl 32) or h.toLong()

    @Test
    fun painterFallsBackToALayerAndUndoesTheInset() {
        // Accepts neither alpha nor a color filter, and for each content draw it records the alpha
        // of every layer open on the canvas.
        val painter = object : Painter() {
            val layerAlphas = ArrayList<List<Float>>()
            var direction: LayoutDirection? = null
            override fun getIntrinsicSize() = 0L
            override fun drawContent(scope: DrawScope) {
                layerAlphas.add(scope.drawContext().canvas().layers.map { it.second.alpha })
                assertEquals(floats(150f, 80f), scope.size())
            }
            override fun setAlpha(alpha: Float) = false
            override fun setColorFilter(colorFilter: ColorFilter?) = false
            override fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) { direction = layoutDirection }
        }
        val scope = DrawScope(200f, 100f, LayoutDirection.Rtl)
        // The refused alpha 0.5 opens a layer with that alpha, alpha 1 needs no layer, and alpha 0
        // draws nothing, so only two entries are recorded.
        painter.draw(scope, floats(150f, 80f), 0.5f, null)
        painter.draw(scope, floats(150f, 80f), 1f, null)
        painter.draw(scope, floats(150f, 80f), 0f, null)
        assertEquals(listOf(listOf(0.5f), listOf<Float>()), painter.layerAlphas)
        assertEquals(LayoutDirection.Rtl, painter.direction)
        // After drawing, the scope is back to 200 by 100 and no layer is left open, so the inset
        // to 150 by 80 was undone.
        assertEquals(floats(200f, 100f), scope.size())
        assertTrue(scope.drawContext().canvas().layers.isEmpty())
    }

    @Test
    fun bitmapPainterDrawsItsSourceIntoTheAskedArea() {
        val image = AndroidImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888))
        val painter = BitmapPainter(image, ints(150, 80))
        val filter = ColorFilter(null)
        // The scope width of 200.4 and the asked width of 150.4 are fractional. The recorded
        // destination is 150 by 80, so the asked size becomes whole pixels.
        val scope = DrawScope(200.4f, 100f, LayoutDirection.Ltr)
        painter.draw(scope, floats(150.4f, 80f), 0.5f, filter)
        // The recorded call holds the image, offset (0, 0), source size, destination size, alpha,
        // filter, 1 and an empty list.
        assertEquals(listOf(image, 0f to 0f, ints(150, 80), ints(150, 80), 0.5f, filter, 1, listOf<Any>()), scope.drawn.single())
        assertEquals(floats(150f, 80f), painter.getIntrinsicSize())
        assertEquals(painter, BitmapPainter(image, ints(150, 80)))
        assertNotEquals(painter, BitmapPainter(image, ints(100, 80)))
        assertEquals("BitmapPainter(image=$image, srcOffset=(0, 0), srcSize=150 x 80, filterQuality=Low)", painter.toString())
        // A source width of 201 exceeds the 200-pixel bitmap and is rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { BitmapPainter(image, ints(201, 80)) }
    }
}
