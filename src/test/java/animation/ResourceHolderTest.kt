/*
 * Exercises ResourceHolder in the roles its constructor arguments select: colour inflation, a weak
 * bitmap cache, reading EBML variable-length integers, a sample stream over an ExoStreamHost, a
 * growable char buffer and a brand description. Each test builds its own holder, so the tests
 * share no state. Robolectric supplies the platform resources and bitmaps.
 */
package animation

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.LinearGradient
import cache.WeakEntry
import coil.memory.MemoryCache
import com.lanvarix.R
import common.FormatHolder
import exodecoder.ExoInputBuffer
import exoperiod.ExoStreamHost
import exoperiod.ExoTrackState
import extractor.PeekInput
import input.PeekSource
import java.io.IOException
import java.lang.ref.WeakReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourceHolderTest {
    private val resources: Resources get() = RuntimeEnvironment.getApplication().resources

    @Test
    fun inflatesGradientAndSelectorColours() {
        // A gradient colour resource inflates to a LinearGradient payload. A selector inflates to
        // a ColorStateList, and its default colour is also stored in position.
        val gradient = ResourceHolder.inflate(resources, R.color.gradient_sample, null)
        assertTrue(gradient.payload is LinearGradient)
        @Suppress("DEPRECATION")
        val colors = resources.getColorStateList(android.R.color.primary_text_dark)
        val selector = ResourceHolder.inflate(resources, android.R.color.primary_text_dark, null)
        // Negating the attribute id expresses the not-enabled state, so the disabled colour is
        // checked against the platform's own list.
        val disabled = intArrayOf(-android.R.attr.state_enabled)
        assertEquals(colors.getColorForState(disabled, 0), (selector.payload as ColorStateList).getColorForState(disabled, 0))
        assertEquals(colors.defaultColor, selector.position)
        // A layout is not a colour resource, so inflation fails with the parser's exception.
        assertThrows(org.xmlpull.v1.XmlPullParserException::class.java) { ResourceHolder.inflate(resources, android.R.layout.simple_list_item_1, null) }
    }

    @Test
    fun weakBitmapCacheKeepsLargestFirstAndDropsCollectedEntries() {
        val cache = ResourceHolder(8, 0.toByte())
        val key = MemoryCache.Key("k")
        val small = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val large = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        // Putting small (4), large (16) and small again under one key leaves two entries, ordered
        // by size with the largest first. The repeated small bitmap does not add a third entry.
        cache.put(key, small, emptyMap(), 4)
        cache.put(key, large, emptyMap(), 16)
        cache.put(key, small, emptyMap(), 4)
        @Suppress("UNCHECKED_CAST")
        val entries = (cache.payload as Map<Any?, Any?>)[key] as List<WeakEntry>
        assertEquals(listOf(large, small), entries.map { it.bitmapRef.get() })

        @Suppress("UNCHECKED_CAST")
        (cache.payload as MutableMap<Any?, Any?>)["gone"] = arrayListOf(WeakEntry(0, WeakReference<Bitmap>(null), emptyMap(), 1))
        cache.removeClearedEntries()
        assertEquals(setOf<Any?>(key), (cache.payload as Map<*, *>).keys)
    }

    @Test
    fun readsEbmlVarintsUpToEightBytes() {
        fun input(vararg bytes: Int) = object : PeekInput {
            var at = 0
            override fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean {
                for (i in 0 until length) target[offset + i] = bytes[at++].toByte()
                return true
            }
        }
        val reader = ResourceHolder(6, 0.toByte())
        // The first byte's leading one bit gives the length. 0x41 has it in the second position,
        // so two bytes are read: (0x41 and 0x3F) times 256, plus 2, is 258. 0x01 means eight
        // bytes, leaving seven bytes of 0xFF. 0x00 has no marker bit, so it is rejected with
        // Long.MIN_VALUE.
        assertEquals(258L, reader.readVarintFromInput(input(0x41, 0x02)))
        assertEquals(0x00FFFFFFFFFFFFFFL, reader.readVarintFromInput(input(0x01, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF)))
        assertEquals(Long.MIN_VALUE, reader.readVarintFromInput(input(0x00)))
        // 10 is the sum of the two accepted lengths, 2 plus 8; the rejected byte adds nothing.
        assertEquals(10, reader.position)

        val source = input(0x10, 0x00, 0x01, 0x00)
        val buffered = ResourceHolder(5, 0.toByte())
        // 0x10 marks a four-byte value, and the remaining bits and bytes give 0x000100, which is
        // 256.
        assertEquals(256L, buffered.readVarintFromBuffer(PeekSource { t, o, l, a -> source.peekFully(t, o, l, a) }))
    }

    @Test
    fun readsSampleStreamData() {
        val host = ExoStreamHost()
        host.tracks.add(ExoTrackState().apply { queue.sampleTimesUs.addAll(listOf(10L, 20L, 30L)) })
        val stream = ResourceHolder(0, 10, host)
        val buffer = ExoInputBuffer()
        // -4 is returned when a sample is copied into the buffer, and -3 once the queue is used
        // up.
        assertEquals(-4, stream.readData(FormatHolder(), buffer, 0))
        assertEquals(10L, buffer.timeUs)
        // After the sample at 10 has been read, skipping up to 25 passes only the sample at 20, so
        // the next read yields 30.
        assertEquals(1, stream.skipData(25))
        assertTrue(stream.isReady())
        assertEquals(-4, stream.readData(FormatHolder(), buffer, 0))
        assertEquals(30L, buffer.timeUs)
        assertEquals(-3, stream.readData(FormatHolder(), buffer, 0))
        // While reads are suppressed nothing is skipped. A stored load error is rethrown as the
        // same instance.
        host.readSuppressed = true
        assertEquals(0, stream.skipData(100))
        host.error = IOException("load failed")
        assertSame(host.error, assertThrows(IOException::class.java) { stream.maybeThrowError() })
    }

    @Test
    fun servesAsACharBufferAndDescribesBrands() {
        val chars = ResourceHolder(11, 0.toByte())
        // The starting array holds only 4 chars, so appending five forces it to grow; the empty
        // append changes nothing.
        chars.payload = CharArray(4)
        chars.append("hello")
        chars.append("")
        chars.append(" world")
        assertEquals("hello world", chars.toString())
        // The description writes each brand integer as four characters.
        val brands = ResourceHolder(0x69736f6d, intArrayOf(0x6d703431))
        assertEquals("UnsupportedBrands{major=isom, compatible=[mp41]}", brands.toString())
    }
}
