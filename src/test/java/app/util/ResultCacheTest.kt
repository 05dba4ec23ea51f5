/*
 * Tests ResultCache in separate setups: a bounded queue that closes evicted images, a
 * network-state monitor with weak listeners, a path template formatter, and a paint adapter. Each
 * setup uses its own constructor and its own fields.
 */
package app.util

import android.graphics.BlendMode
import android.graphics.Paint
import org.robolectric.RuntimeEnvironment
import app.camera.CapturedImage
import app.images.EvictionListener
import app.network.NetworkListener
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultCacheTest {
    private class Image : CapturedImage {
        var closed = false
        override fun close() { closed = true }
    }

    @Test
    fun boundedDequeEvictsAndClosesTheOldest() {
        // With capacity 2, the third offer evicts a and closes it. The remaining items come out
        // oldest first.
        val queue = ResultCache(2, object : EvictionListener {})
        val (a, b, c) = listOf(Image(), Image(), Image())
        queue.offer(a); queue.offer(b); queue.offer(c)
        assertTrue(a.closed)
        assertEquals(b, queue.takeLast())
        assertEquals(c, queue.takeLast())
        assertTrue(queue.isEmpty)
    }

    @Test
    fun networkMonitorNotifiesLiveListenersOncePerChange() {
        val monitor = ResultCache.getInstance(RuntimeEnvironment.getApplication())
        val seen = mutableListOf<Int>()
        val listener = NetworkListener { seen.add(it) }
        @Suppress("UNCHECKED_CAST")
        (monitor.listeners as CopyOnWriteArrayList<Any?>).add(WeakReference(listener))
        ResultCache.setState(2, monitor)
        // A repeated state of 2 gives no second notification; only the change to 3 notifies again.
        ResultCache.setState(2, monitor)
        ResultCache.setState(3, monitor)
        assertEquals(listOf(2, 3), seen)
        assertEquals(3, monitor.getState())
    }

    @Test
    fun templateAndPaintModesUseWhatTheyStore() {
        val template = ResultCache().apply {
            // Literal parts alternate with the format slots, and listeners picks which argument
            // goes into each slot. Here "video" fills the first slot and 42 is padded by %05d to
            // 00042.
            data = arrayOf("/seg-", "-", ".m4s"); lock = arrayOf("", "%05d", ""); listeners = intArrayOf(1, 2); state = 2
        }
        assertEquals("/seg-video-00042.m4s", template.format("video", 42L, 0, 0L))

        val paint = Paint()
        val painter = ResultCache(paint)
        // Alpha 0.5 × 255 = 127.5, which becomes 128 on the Paint.
        painter.setAlpha(0.5f)
        painter.setStyle(1)
        painter.setBlendMode(24)
        // The ARGB value sits in the upper 32 bits of the Long and comes back as the int color.
        painter.setColor(0xFF336699L shl 32)
        assertEquals(128, paint.alpha)
        assertEquals(Paint.Style.STROKE, paint.style)
        assertEquals(BlendMode.MULTIPLY, paint.blendMode)
        assertEquals(0xFF336699.toInt(), paint.color)
    }
}
