package formats

import android.content.Context
import java.io.OutputStream

/** Compresses an image to one output format; [type] is the format number that Dart sends. */
interface FormatHandler {
    val type: Int

    fun encode(context: Context, bytes: ByteArray, outputStream: OutputStream, minWidth: Int, minHeight: Int, quality: Int,
               rotate: Int, keepExif: Boolean, inSampleSize: Int)

    fun encodeFile(context: Context, path: String, outputStream: OutputStream, minWidth: Int, minHeight: Int, quality: Int,
                   rotate: Int, keepExif: Boolean, inSampleSize: Int, limitSize: Int)
}
