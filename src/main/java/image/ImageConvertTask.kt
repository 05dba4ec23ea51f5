/*
 * Compresses an image stored in a file and answers the pending request with encoded bytes, an
 * output path, or null. Both branches unpack a positional argument list and may read EXIF
 * orientation to swap width and height and add to the rotation. Each then looks up a FormatHandler
 * by format code in HandlerRegistry and calls its encodeFile; the branches differ only in where
 * the output goes. A missing handler or an encoding exception ends in a null reply.
 */
package image

import android.content.Context
import config.PluginConfig
import exif.ExifReader
import formats.FormatHandler
import app.handlers.HandlerRegistry
import logging.DebugLog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Holds the request to answer, the Context passed to the handler, and method, where 0 selects the
 * in-memory reply and any other value the write-to-file path.
 */
class ImageConvertTask(
    val call: ImageRequest,
    val context: Context,
    val method: Int
) : Runnable {
    override fun run() {
        // 0 replies with the encoded bytes, anything else writes them to the given output file
        when (method) {
            0 -> {
                // Expects at least ten entries: path, width, height, quality, rotate, EXIF flag,
                // format code, keep-EXIF flag, sample size, limitSize.
                val args = call.methodCall.arguments as List<*>
                val fileName = args[0] as String
                var width = args[1] as Int
                var height = args[2] as Int
                val quality = args[3] as Int
                var rotate = args[4] as Int
                val isExif = args[5] as Boolean
                val format = args[6] as Int
                val keepExif = args[7] as Boolean
                val inSampleSize = args[8] as Int
                val limitSize = args[9] as Int
                // The handler check comes before any file reading, so an unsupported format
                // replies null without touching the input file.
                val impl = HandlerRegistry.handlers.get(format) as FormatHandler?
                if (impl == null) {
                    DebugLog.log("No support format.")
                    call.reply(null)
                    return
                }
                if (isExif) {
                    // The whole file is loaded here only to read its orientation; the encoder
                    // receives the path and reads the file itself.
                    val bytes = File(fileName).readBytes()
                    val orientation =
                        try {
                            ExifReader(ByteArrayInputStream(bytes)).orientation()
                        } catch (e: Exception) {
                            0
                        }
                    // A quarter turn swaps the target width and height
                    if (orientation == 90 || orientation == 270) {
                        val temp = width
                        width = height
                        height = temp
                    }
                    // For example, rotate 0 with orientation 270 gives 270, with width and height
                    // already swapped above.
                    rotate += orientation
                }
                val byteArrayOutputStream = ByteArrayOutputStream()
                try {
                    impl.encodeFile(context, fileName, byteArrayOutputStream, width, height, quality, rotate, keepExif, inSampleSize, limitSize)
                    // On success this branch replies with the encoded bytes, not a path.
                    call.reply(byteArrayOutputStream.toByteArray())
                } catch (e: Exception) {
                    if (PluginConfig.debug) e.printStackTrace()
                    call.reply(null)
                } finally {
                    byteArrayOutputStream.close()
                }
            }
            else -> {
                // This layout differs from branch 0: outFile sits at index 4, shifting rotate and
                // every later entry one place, so eleven entries are needed.
                val args = call.methodCall.arguments as List<*>
                val fileName = args[0] as String
                var width = args[1] as Int
                var height = args[2] as Int
                val quality = args[3] as Int
                val outFile = args[4] as String
                var rotate = args[5] as Int
                val isExif = args[6] as Boolean
                val orientation =
                    if (isExif) {
                        try {
                            // Orientation is read from the path here, before the handler lookup,
                            // so it runs even for an unsupported format; a read failure counts as
                            // 0.
                            ExifReader(File(fileName).absolutePath).orientation()
                        } catch (e: Exception) {
                            0
                        }
                    } else {
                        0
                    }
                val format = args[7] as Int
                val keepExif = args[8] as Boolean
                val inSampleSize = args[9] as Int
                val limitSize = args[10] as Int
                val impl = HandlerRegistry.handlers.get(format) as FormatHandler?
                if (impl == null) {
                    DebugLog.log("No support format.")
                    call.reply(null)
                    return
                }
                // Same swap as branch 0: 800 by 600 with orientation 270 is passed as 600 by 800.
                if (orientation == 90 || orientation == 270) {
                    val temp = width
                    width = height
                    height = temp
                }
                rotate += orientation
                var fileOutputStream: OutputStream? = null
                try {
                    // The output file is opened inside try, so a failure to create it also ends in
                    // a null reply, and finally closes only a stream that was actually opened.
                    fileOutputStream = FileOutputStream(File(outFile))
                    impl.encodeFile(context, fileName, fileOutputStream, width, height, quality, rotate, keepExif, inSampleSize, limitSize)
                    // On success this branch replies with the output path rather than the bytes.
                    call.reply(outFile)
                } catch (e: Exception) {
                    if (PluginConfig.debug) e.printStackTrace()
                    call.reply(null)
                } finally {
                    fileOutputStream?.close()
                }
            }
        }
    }
}
