/*
 * Implements FormatHandler for one Bitmap.CompressFormat. Both entry points decode with
 * inSampleSize and hand the bitmap to compress, which scales, rotates and encodes it. encode
 * passes a limitSize of 0, so only encodeFile can retry at lower qualities. When keepExif is set,
 * the source bytes travel along so withExif can copy the EXIF segment into each encoded attempt.
 */
package formats

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream
import kotlin.math.max
import kotlin.math.min

/**
 * A format that Bitmap.compress writes; its number is the CompressFormat's ordinal. The image is decoded with
 * inSampleSize, scaled down (never up) until one side meets its minimum, rotated clockwise and compressed.
 */
class BitmapFormat(private val format: Bitmap.CompressFormat) : FormatHandler {
    /**
     * Using the ordinal gives each CompressFormat a distinct type number.
     */
    override val type = format.ordinal

    override fun encode(context: Context, bytes: ByteArray, outputStream: OutputStream, minWidth: Int, minHeight: Int,
                        quality: Int, rotate: Int, keepExif: Boolean, inSampleSize: Int) {
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options(inSampleSize))
            ?: throw IOException("The image can't be decoded.")
        outputStream.write(compress(bitmap, minWidth, minHeight, quality, rotate, if (keepExif) bytes else null, 0))
    }

    override fun encodeFile(context: Context, path: String, outputStream: OutputStream, minWidth: Int, minHeight: Int,
                            quality: Int, rotate: Int, keepExif: Boolean, inSampleSize: Int, limitSize: Int) {
        val bitmap = BitmapFactory.decodeFile(path, options(inSampleSize)) ?: throw IOException("$path can't be decoded.")
        // The whole file is read a second time only when its EXIF segment is wanted.
        val source = if (keepExif) File(path).readBytes() else null
        outputStream.write(compress(bitmap, minWidth, minHeight, quality, rotate, source, limitSize))
    }

    private fun options(inSampleSize: Int) = BitmapFactory.Options().also { it.inSampleSize = inSampleSize }

    /** Lowers the quality in steps of 10 while the result is larger than a positive [limitSize] in bytes. */
    private fun compress(bitmap: Bitmap, minWidth: Int, minHeight: Int, quality: Int, rotate: Int, exifSource: ByteArray?,
                         limitSize: Int): ByteArray {
        // The larger ratio brings both sides to at least their minimum, and the cap at 1 stops any
        // upscaling. For example, 4000x3000 with minimums 1000x1000 gives max(0.25, 0.333), which
        // is about 0.333, and so roughly 1333x1000.
        val scale = min(1f, max(minWidth.toFloat() / bitmap.width, minHeight.toFloat() / bitmap.height))
        val matrix = Matrix().apply {
            postScale(scale, scale)
            // The rotation is added after the scale, so it turns the already scaled image.
            postRotate(rotate.toFloat())
        }
        val result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        var q = quality
        while (true) {
            val out = ByteArrayOutputStream()
            result.compress(format, q, out)
            // EXIF is inserted on every attempt, so its bytes count toward the limit.
            val bytes = if (exifSource != null) withExif(exifSource, out.toByteArray()) else out.toByteArray()
            // PNG ignores quality, so retrying it would not help. Starting at 90 over the limit,
            // the tries are 90, 80 and so on down to 10, which is returned whatever its size.
            if (limitSize <= 0 || bytes.size <= limitSize || q <= 10 || format == Bitmap.CompressFormat.PNG) return bytes
            q -= 10
        }
    }

    /** The encoded JPEG with the source JPEG's EXIF segment (APP1) put after its start marker; else as it is. */
    private fun withExif(source: ByteArray, encoded: ByteArray): ByteArray {
        if (format != Bitmap.CompressFormat.JPEG || !isJpeg(source) || !isJpeg(encoded)) return encoded
        // Scanning starts at 2 to skip the FF D8 start marker.
        var i = 2
        while (i + 4 <= source.size && source[i] == 0xFF.toByte()) {
            val marker = source[i + 1].toInt() and 0xFF
            // The two-byte big-endian segment length includes itself but not the marker. For
            // example, length 16 at i = 2 gives end 20.
            val end = i + 2 + ((source[i + 2].toInt() and 0xFF) shl 8 or (source[i + 3].toInt() and 0xFF))
            // Scanning stops at start-of-scan (DA), where entropy-coded data follows, and on a
            // segment that runs past the buffer.
            if (marker == 0xDA || end > source.size) break
            // min keeps the identifier read inside segments shorter than four payload bytes.
            if (marker == 0xE1 && String(source, i + 4, min(4, end - i - 4), Charsets.ISO_8859_1) == "Exif") {
                // The whole APP1 segment, marker included, goes right after the encoded image's
                // start marker.
                return encoded.copyOfRange(0, 2) + source.copyOfRange(i, end) + encoded.copyOfRange(2, encoded.size)
            }
            i = end
        }
        return encoded
    }

    private fun isJpeg(bytes: ByteArray) = bytes.size > 2 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte()
}
