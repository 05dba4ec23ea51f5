/*
 * A single class that takes one of several roles, picked by the constructor that sets its type
 * code. Type 0 is a tween spec with its duration in milliseconds, 1 holds a completion behavior, 2
 * a zeroed byte array, 3 an item array, 6 and the default case a small scratch buffer for
 * variable-length integer reads, 7 a brand list, 8 a weak bitmap cache, 9 an inflated complex
 * color, and 11 a growable character buffer. The sample-stream methods read a stream host from
 * payload and a track index from position. Most methods do not check type and cast payload
 * straight away, so calling one from another role fails with ClassCastException. position is a
 * counter, index or value, depending on the role.
 */
package animation

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.Xml
import buffer.ByteHolder
import bytes.IntBytes
import cache.WeakEntry
import coil.memory.MemoryCache
import collect.FixedIntArray
import com.lanvarix.R
import common.ColorStops
import common.FormatHolder
import completion.CompletionBehavior
import exodecoder.ExoInputBuffer
import exoperiod.ExoStreamHost
import exoperiod.ExoTrackState
import exosource.ExoSampleStream
import extractor.InputReader
import extractor.PeekInput
import input.PeekSource
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.util.Arrays
import mediadecoder.MediaInputBuffer
import mediaperiod.MediaStreamHost
import mediaperiod.MediaTrackState
import mediasource.MediaSampleStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import records.Item
import res.Attributes
import res.ColorStateLists
import styleable.Styleables
import util.ParsableBytes

/**
 * Multi-purpose holder; [type] selects which role the instance plays and how [payload]
 * and [position] are interpreted.
 */
class ResourceHolder : VectorSpec, InputReader, ExoSampleStream, MediaSampleStream {

    /**
     * Fixed by the constructor; isReady, maybeThrowError and skipData split on 10 versus anything
     * else, and toString on 7 and 11.
     */
    @JvmField
    val type: Int

    /**
     * The role's working object; its class must match what the called method casts it to.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Reused per role: a track index, a duration in milliseconds, a major brand, a color,
     * characters written, varint bytes read, or puts since the last cache cleanup.
     */
    @JvmField
    var position: Int = 0

    constructor(position: Int, type: Int, payload: Any?) {
        this.type = type
        this.payload = payload
        this.position = position
    }

    constructor(position: Int, completionBehavior: CompletionBehavior) {
        this.type = 1
        this.position = position
        this.payload = completionBehavior
    }

    /**
     * A zero-filled byte array of the given size, with position starting at 0.
     */
    constructor(size: Int) {
        this.type = 2
        this.payload = ByteArray(size)
        this.position = 0
    }

    /**
     * marker is never read and only picks this overload; type 11 leaves payload null, 6 gets
     * ParsableBytes(8) and every type other than 6, 8 and 11 gets ByteHolder(8), eight bytes being
     * the longest varint the readers accept.
     */
    constructor(type: Int, marker: Byte) {
        this.type = type
        when (type) {
            6 -> payload = ParsableBytes(8)
            8 -> payload = LinkedHashMap<Any?, Any?>()
            11 -> {
            }
            else -> payload = ByteHolder(8)
        }
    }

    constructor(position: Int, brands: IntArray?) {
        this.type = 7
        this.position = position
        val array: FixedIntArray
        if (brands != null) {
            // The brands are copied, so later changes to the caller's array do not show here; null
            // and empty input share FixedIntArray.EMPTY.
            array = if (brands.size == 0) FixedIntArray.EMPTY else FixedIntArray(Arrays.copyOf(brands, brands.size))
        } else {
            array = FixedIntArray.EMPTY
        }
        this.payload = array
    }

    constructor(shader: Shader?, colorStateList: ColorStateList?, color: Int) {
        this.type = 9
        // When both are given the shader is kept, and the color state list is dropped.
        this.payload = shader ?: colorStateList
        this.position = color
    }

    constructor(position: Int, items: Array<Item>?) {
        this.type = 3
        this.position = position
        this.payload = items
    }

    /**
     * Type 0 keeps the duration in [position] so [getDurationNanos] can report it.
     */
    constructor(durationMillis: Int, easing: Easing) {
        this.type = 0
        this.position = durationMillis
        // The tween curve is built from the same duration kept in position.
        this.payload = CurveVectorSpec(TweenCurve(durationMillis, easing))
    }

    companion object {
        /**
         * Parses a complex-color XML resource: a selector becomes a type-9 holder with its
         * ColorStateList and default color, and a gradient becomes one with a built Shader and
         * color 0; any other root tag throws.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun inflate(resources: Resources, id: Int, theme: Resources.Theme?): ResourceHolder {
            val xml = resources.getXml(id)
            val attrs = Xml.asAttributeSet(xml)
            var next: Int
            // Skips prolog events until the first element or the end of the document.
            do {
                next = xml.next()
            } while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT)
            if (next != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
            val name = xml.name
            if (name != "gradient") {
                if (name != "selector") {
                    throw XmlPullParserException(xml.positionDescription + ": unsupported complex color tag " + name)
                }
                val list = ColorStateLists.inflate(resources, xml, attrs, theme)
                return ResourceHolder(null, list, list.defaultColor)
            }
            val tagName = xml.name
            if (tagName != "gradient") {
                throw XmlPullParserException(xml.positionDescription + ": invalid gradient color tag " + tagName)
            }
            val attributes = Attributes.obtain(resources, theme, attrs, Styleables.gradientColor)
            // Each gradient attribute is read only when present in the android namespace on the
            // parser, and otherwise defaults to 0.
            val startX = if (hasAttribute(xml, "startX")) attributes.getFloat(R.styleable.GradientColor_android_startX, 0.0f) else 0.0f
            val startY = if (hasAttribute(xml, "startY")) attributes.getFloat(R.styleable.GradientColor_android_startY, 0.0f) else 0.0f
            val endX = if (hasAttribute(xml, "endX")) attributes.getFloat(R.styleable.GradientColor_android_endX, 0.0f) else 0.0f
            val endY = if (hasAttribute(xml, "endY")) attributes.getFloat(R.styleable.GradientColor_android_endY, 0.0f) else 0.0f
            val centerX = if (hasAttribute(xml, "centerX")) attributes.getFloat(R.styleable.GradientColor_android_centerX, 0.0f) else 0.0f
            val centerY = if (hasAttribute(xml, "centerY")) attributes.getFloat(R.styleable.GradientColor_android_centerY, 0.0f) else 0.0f
            val gradientType = if (hasAttribute(xml, "type")) attributes.getInt(R.styleable.GradientColor_android_type, 0) else 0
            val startColor = if (hasAttribute(xml, "startColor")) attributes.getColor(R.styleable.GradientColor_android_startColor, 0) else 0
            val hasCenterColor = hasAttribute(xml, "centerColor")
            val centerColor = if (hasAttribute(xml, "centerColor")) attributes.getColor(R.styleable.GradientColor_android_centerColor, 0) else 0
            val endColor = if (hasAttribute(xml, "endColor")) attributes.getColor(R.styleable.GradientColor_android_endColor, 0) else 0
            val tileModeValue = if (hasAttribute(xml, "tileMode")) attributes.getInt(R.styleable.GradientColor_android_tileMode, 0) else 0
            val radius = if (hasAttribute(xml, "gradientRadius")) attributes.getFloat(R.styleable.GradientColor_android_gradientRadius, 0.0f) else 0.0f
            // The typed array is recycled before child items are read, since each item obtains its
            // own.
            attributes.recycle()
            // Items count only one level below the gradient element; the loop stops at the
            // gradient's closing tag or the end of the document.
            val innerDepth = xml.depth + 1
            val offsets = ArrayList<Float>(20)
            val colors = ArrayList<Int>(20)
            while (true) {
                val event = xml.next()
                if (event == XmlPullParser.END_DOCUMENT) {
                    break
                }
                val depth = xml.depth
                if (depth < innerDepth && event == XmlPullParser.END_TAG) {
                    break
                }
                if (event == XmlPullParser.START_TAG && depth <= innerDepth && xml.name == "item") {
                    val itemAttributes = Attributes.obtain(resources, theme, attrs, Styleables.gradientColorItem)
                    val hasColor = itemAttributes.hasValue(R.styleable.GradientColorItem_android_color)
                    val hasOffset = itemAttributes.hasValue(R.styleable.GradientColorItem_android_offset)
                    // A stop item without both color and offset aborts the whole inflation.
                    if (!hasColor || !hasOffset) {
                        throw XmlPullParserException(xml.positionDescription + ": <item> tag requires a 'color' attribute and a 'offset' attribute!")
                    }
                    val color = itemAttributes.getColor(R.styleable.GradientColorItem_android_color, 0)
                    val offset = itemAttributes.getFloat(R.styleable.GradientColorItem_android_offset, 0.0f)
                    itemAttributes.recycle()
                    colors.add(color)
                    offsets.add(offset)
                }
            }
            // Item stops take precedence; without items, the start and end colors (plus
            // centerColor when declared) form the stops.
            var stops: ColorStops? = if (colors.size > 0) ColorStops(colors, offsets) else null
            if (stops == null) {
                stops = if (hasCenterColor) ColorStops(startColor, centerColor, endColor) else ColorStops(startColor, endColor)
            }
            // tileMode 1 maps to REPEAT and 2 to MIRROR; every other value, including a missing
            // one, gives CLAMP.
            val tileMode = if (tileModeValue != 1) if (tileModeValue != 2) Shader.TileMode.CLAMP else Shader.TileMode.MIRROR else Shader.TileMode.REPEAT
            val shader: Shader
            // gradientType 1 is radial and 2 is sweep; any other value builds a linear gradient,
            // and the sweep path takes no tile mode.
            if (gradientType != 1) {
                shader = if (gradientType != 2) {
                    LinearGradient(startX, startY, endX, endY, stops.colors as IntArray, stops.offsets as FloatArray?, tileMode)
                } else {
                    SweepGradient(centerX, centerY, stops.colors as IntArray, stops.offsets as FloatArray?)
                }
            } else {
                // A radial gradient needs a positive radius, so a missing gradientRadius (read as
                // 0) throws.
                if (radius <= 0.0f) {
                    throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                }
                shader = RadialGradient(centerX, centerY, radius, stops.colors as IntArray, stops.offsets as FloatArray?, tileMode)
            }
            return ResourceHolder(shader, null, 0)
        }

        /**
         * Presence is checked on the raw parser so that defaults apply only when the attribute is
         * truly absent.
         */
        private fun hasAttribute(xmlPullParser: XmlPullParser, str: String): Boolean {
            return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null
        }
    }

    /** Drops cache entries whose bitmaps have been garbage collected. */
    fun removeClearedEntries() {
        // Resets the put counter that triggers this cleanup.
        this.position = 0
        val iterator = (this.payload as LinkedHashMap<*, *>).values.iterator()
        while (iterator.hasNext()) {
            val values = iterator.next() as ArrayList<*>
            // A list of zero or one entries is dropped from the map when it is empty or when its
            // only bitmap has been collected.
            if (values.size <= 1) {
                val first = values.firstOrNull() as WeakEntry?
                val ref = first?.bitmapRef
                val bitmap: Bitmap? = if (ref != null) ref.get() as Bitmap? else null
                if (bitmap == null) {
                    iterator.remove()
                }
                continue
            }
            val size = values.size
            var skipped = 0
            // skipped shifts the index after each removal, e.g. with [A cleared, B live, C
            // cleared]: i=0 removes A, i=1 checks B at 0, i=2 removes C at 1, leaving [B].
            for (i in 0 until size) {
                val current = i - skipped
                if ((values[current] as WeakEntry).bitmapRef.get() == null) {
                    values.removeAt(current)
                    skipped++
                }
            }
            if (values.isEmpty()) {
                iterator.remove()
            }
        }
    }

    /**
     * Returns -3 without touching the queue while the host suppresses reads; otherwise the track
     * at index position reads into the buffer.
     */
    override fun readSampleData(formatHolder: ColorStops, buffer: MediaInputBuffer, flags: Int): Int {
        val host = this.payload as MediaStreamHost
        val index = this.position
        if (host.readSuppressed) {
            return -3
        }
        val track = host.tracks.get(index) as MediaTrackState
        return track.queue.read(formatHolder, buffer, flags, track.loadingFinished)
    }

    override fun readData(formatHolder: FormatHolder, buffer: ExoInputBuffer, flags: Int): Int {
        val host = this.payload as ExoStreamHost
        val index = this.position
        if (host.readSuppressed) {
            return -3
        }
        val track = host.tracks.get(index) as ExoTrackState
        return track.queue.read(formatHolder, buffer, flags, track.loadingFinished)
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (this.payload as CurveVectorSpec).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        return (this.payload as CurveVectorSpec).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Grows the char buffer when it cannot hold start + extra with room to spare, to the larger of
     * that sum and twice start, e.g. size 16, start 10, extra 8 becomes 20.
     */
    fun ensureCapacity(start: Int, extra: Int) {
        val required = extra + start
        val chars = this.payload as CharArray
        if (chars.size <= required) {
            this.payload = Arrays.copyOf(chars, required.coerceAtLeast(start * 2))
        }
    }

    override fun isReady(): Boolean {
        // Type 10 reads an ExoStreamHost, and every other type a MediaStreamHost; a suppressed
        // host reports not ready.
        when (this.type) {
            10 -> {
                val host = this.payload as ExoStreamHost
                val index = this.position
                if (!host.readSuppressed) {
                    val track = host.tracks.get(index) as ExoTrackState
                    if (track.queue.isReady(track.loadingFinished)) {
                        return true
                    }
                }
                return false
            }
            else -> {
                val host = this.payload as MediaStreamHost
                val index = this.position
                if (!host.readSuppressed) {
                    val track = host.tracks.get(index) as MediaTrackState
                    if (track.queue.isReady(track.loadingFinished)) {
                        return true
                    }
                }
                return false
            }
        }
    }

    /**
     * Converts the stored milliseconds to nanoseconds, e.g. 300 gives 300,000,000, whatever the
     * vectors passed in.
     */
    override fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        return this.position * 1000000L
    }

    /** Reads a variable-length integer whose length is encoded by the leading zero bits of the first byte. */
    fun readVarintFromInput(input: PeekInput): Long {
        val scratch = this.payload as ParsableBytes
        val data = scratch.data
        var index = 0
        // Only peeks, so the input is not consumed; position counts bytes instead.
        input.peekFully(data, 0, 1, false)
        val first = scratch.data[0].toInt() and 0xff
        // A zero first byte returns Long.MIN_VALUE and leaves position unchanged.
        if (first == 0) {
            return Long.MIN_VALUE
        }
        var mask = 128
        var extraBytes = 0
        // Each leading zero bit adds one byte, e.g. first byte 0x41 has one leading zero, so one
        // more byte follows and the marker bit 0x40 is masked off.
        while ((first and mask) == 0) {
            mask = mask shr 1
            extraBytes++
        }
        var value = (first and mask.inv()).toLong()
        input.peekFully(scratch.data, 1, extraBytes, false)
        // Appends the following bytes big-endian, e.g. 0x41 0x23 gives 1 then (1 << 8) + 0x23 =
        // 291.
        while (index < extraBytes) {
            val bytes = scratch.data
            index++
            value = (bytes[index].toLong() and 0xff) + (value shl 8)
        }
        // Advances by the whole encoded length, e.g. 2 for the two-byte example.
        this.position = extraBytes + 1 + this.position
        return value
    }

    /** Same variable-length integer read as [readVarintFromInput], backed by a [ByteHolder]. */
    fun readVarintFromBuffer(source: PeekSource): Long {
        val holder = this.payload as ByteHolder
        val data = holder.bytes as ByteArray
        var index = 0
        // Same decoding as readVarintFromInput, reading through the ByteHolder's array, with the
        // zero-byte sentinel and position update unchanged.
        source.peekFully(data, 0, 1, false)
        val first = (holder.bytes as ByteArray)[0].toInt() and 0xff
        if (first == 0) {
            return Long.MIN_VALUE
        }
        var mask = 128
        var extraBytes = 0
        while ((first and mask) == 0) {
            mask = mask shr 1
            extraBytes++
        }
        var value = (first and mask.inv()).toLong()
        source.peekFully(holder.bytes as ByteArray, 1, extraBytes, false)
        while (index < extraBytes) {
            val bytes = holder.bytes as ByteArray
            index++
            value = (bytes[index].toLong() and 0xff) + (value shl 8)
        }
        this.position = extraBytes + 1 + this.position
        return value
    }

    /** Stores a weak reference to [bitmap], keeping each key's entries ordered by descending size. */
    @Synchronized
    fun put(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {
        @Suppress("UNCHECKED_CAST")
        val entries = this.payload as LinkedHashMap<Any?, Any?>
        // Each key has a list created on first use, which holds weak entries sorted from largest
        // size to smallest.
        var existing = entries.get(key)
        if (existing == null) {
            existing = ArrayList<WeakEntry>()
            entries.put(key, existing)
        }
        @Suppress("UNCHECKED_CAST")
        val list = existing as ArrayList<WeakEntry>
        // The identity hash gives a fast match before the weak reference is dereferenced.
        val identityHashCode = System.identityHashCode(bitmap)
        val cacheEntry = WeakEntry(identityHashCode, WeakReference(bitmap), extras, size)
        val count = list.size
        var i = 0
        while (true) {
            if (i >= count) {
                list.add(cacheEntry)
                break
            }
            val current = list.get(i)
            // The new entry goes before the first entry whose size is not larger, e.g. sizes [100,
            // 50] plus 70 gives [100, 70, 50].
            if (size < current.size) {
                i++
                continue
            }
            // Only the entry at the insertion point is checked for the same bitmap; a match is
            // replaced in place instead of duplicated.
            if (current.identityHash == identityHashCode && current.bitmapRef.get() === bitmap) {
                list.set(i, cacheEntry)
            } else {
                list.add(i, cacheEntry)
            }
            break
        }
        // Post-increment means the 11th put since the last reset triggers cleanup, which sets the
        // counter back to 0.
        if (this.position++ >= 10) {
            removeClearedEntries()
        }
    }

    /**
     * Rethrows the error stored on the host chosen by type; when none is stored nothing happens.
     */
    override fun maybeThrowError() {
        when (this.type) {
            10 -> {
                val error = (this.payload as ExoStreamHost).error
                if (error != null) {
                    throw error
                }
            }
            else -> {
                val error = (this.payload as MediaStreamHost).error
                if (error != null) {
                    throw error
                }
            }
        }
    }

    /**
     * Empty text returns early, so no growth is attempted.
     */
    fun append(text: String) {
        val length = text.length
        if (length == 0) {
            return
        }
        ensureCapacity(this.position, length)
        val chars = this.payload as CharArray
        val start = this.position
        // Characters are written at the current end, and position moves past them.
        text.toCharArray(chars, start, 0, text.length)
        this.position += length
    }

    override fun skipData(positionUs: Long): Int {
        when (this.type) {
            10 -> {
                val host = this.payload as ExoStreamHost
                val index = this.position
                val skipped: Int
                if (host.readSuppressed) {
                    skipped = 0
                } else {
                    val track = host.tracks.get(index) as ExoTrackState
                    val queue = track.queue
                    // The skip count is computed and applied together. While reads are suppressed,
                    // nothing is skipped.
                    skipped = queue.getSkipCount(positionUs, track.loadingFinished)
                    queue.skip(skipped)
                }
                return skipped
            }
            else -> {
                // The non-10 branch applies the same suppressed-read and skip logic to a
                // MediaStreamHost track.
                val host = this.payload as MediaStreamHost
                val index = this.position
                val skipped: Int
                if (host.readSuppressed) {
                    skipped = 0
                } else {
                    val track = host.tracks.get(index) as MediaTrackState
                    val queue = track.queue
                    skipped = queue.getSkipCount(positionUs, track.loadingFinished)
                    queue.skip(skipped)
                }
                return skipped
            }
        }
    }

    override fun toString(): String {
        var i = 0
        when (this.type) {
            // Each brand int is turned into bytes and decoded as US-ASCII for display; the major
            // brand is taken from position.
            7 -> {
                val brands = this.payload as FixedIntArray
                val list = ArrayList<String>(brands.length)
                while (true) {
                    val count = brands.length
                    if (i >= count) {
                        break
                    }
                    android.support.v4.media.session.b_2.q(i, count)
                    val brand = brands.array[i]
                    list.add(String(IntBytes.toByteArray(brand), StandardCharsets.US_ASCII))
                    i++
                }
                val major = this.position
                return "UnsupportedBrands{major=" + String(IntBytes.toByteArray(major), StandardCharsets.US_ASCII) +
                    ", compatible=" + list + "}"
            }
            // Type 11 renders only the characters written so far, up to position.
            11 -> return String(this.payload as CharArray, 0, this.position)
            else -> return super.toString()
        }
    }
}
