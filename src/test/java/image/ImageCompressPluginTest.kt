/*
 * Calls the image compression plugin over its channel with a generated JPEG, then decodes each
 * result to check its size, format and where the red quarter ended up. Arguments go as a
 * positional list, so each call must keep the order the plugin reads them in.
 */
package image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.ExifInterface
import com.lanvarix.MainActivity
import com.lanvarix.dart.DartSide
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageCompressPluginTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart = DartSide(activity.flutterEngine!!)

    /** A 400x300 JPEG file, blue with its top left quarter red, with the EXIF orientation given. */
    private fun jpeg(orientation: Int = ExifInterface.ORIENTATION_NORMAL): File {
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.BLUE)
            for (x in 0 until 200) for (y in 0 until 150) setPixel(x, y, Color.RED)
        }
        val file = File.createTempFile("source", ".jpg", activity.cacheDir)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The orientation is set through EXIF after encoding, so the pixels stay upright and only
        // the tag asks for a turn.
        ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "$orientation"); saveAttributes() }
        return file
    }

    private fun answer(method: String, vararg arguments: Any): Any? =
        (dart.call("image_compress", method, arguments.toList()) as DartSide.Reply.Success).value

    /** The image's size, type and the corner where its red quarter lies. */
    private fun describe(bytes: ByteArray): String {
        // Decoding into options also records the mime type, which reveals the output format.
        val options = BitmapFactory.Options()
        val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        // The sample points sit 5 pixels inside each corner, away from the image edge.
        val corners = mapOf("top left" to (5 to 5), "top right" to (image.width - 5 to 5),
            "bottom left" to (5 to image.height - 5), "bottom right" to (image.width - 5 to image.height - 5))
        // A red channel above 200 tolerates compression shifting the exact colour.
        val red = corners.filter { (_, p) -> Color.red(image.getPixel(p.first, p.second)) > 200 }.keys
        return "${image.width}x${image.height} ${options.outMimeType} red $red"
    }

    @Test
    fun compressesAFileToBytes() {
        val bytes = answer("compressFile", jpeg().path, 200, 100, 80, 90, false, 0, false, 1, 0) as ByteArray
        // 150x200 is the 400x300 source halved and turned a quarter clockwise, which moves the red
        // quarter to the top right.
        assertEquals("150x200 image/jpeg red [top right]", describe(bytes))
    }

    @Test
    fun compressesAFileToAFile() {
        val target = File(activity.cacheDir, "out.png")
        assertEquals(target.path, answer("compressFileToFile", jpeg().path, 100, 100, 80, target.path, 0, false, 1, false, 1, 0))
        // 133x100 is the source reduced to a third with its ratio kept, written as PNG without a
        // turn.
        assertEquals("133x100 image/png red [top left]", describe(target.readBytes()))
    }

    @Test
    fun compressesBytes() {
        val bytes = answer("compressBytes", jpeg().readBytes(), 400, 300, 80, 180, false, 2, false, 2) as ByteArray
        // 200x150 is half the source although the target is its full size, and the half turn moves
        // the red quarter to the bottom right.
        assertEquals("200x150 image/webp red [bottom right]", describe(bytes))
    }

    @Test
    fun aQuarterTurnInTheExifSwapsTheTargetSizeAndRotates() {
        val source = jpeg(ExifInterface.ORIENTATION_ROTATE_90)
        val fromFile = answer("compressFile", source.path, 150, 200, 80, 0, true, 0, false, 1, 0) as ByteArray
        // With EXIF asking for a quarter turn, both entry points give the same 150x200 upright
        // result as an explicit 90 degree rotation.
        assertEquals("150x200 image/jpeg red [top right]", describe(fromFile))
        val fromBytes = answer("compressBytes", source.readBytes(), 150, 200, 80, 0, true, 0, false, 1) as ByteArray
        assertEquals("150x200 image/jpeg red [top right]", describe(fromBytes))
    }

    @Test
    fun anUnknownFormatOrAnUnreadableFileAnswersNull() {
        val target = File(activity.cacheDir, "out.jpg").path
        // Format 9 is not one the plugin knows, so each method answers null.
        assertEquals(null, answer("compressFile", jpeg().path, 100, 100, 80, 0, false, 9, false, 1, 0))
        assertEquals(null, answer("compressFileToFile", jpeg().path, 100, 100, 80, target, 0, false, 9, false, 1, 0))
        assertEquals(null, answer("compressBytes", jpeg().readBytes(), 100, 100, 80, 0, false, 9, false, 1))
        // A missing source file also answers null rather than an error.
        assertEquals(null, answer("compressFileToFile", "/missing.jpg", 100, 100, 80, target, 0, true, 0, false, 1, 0))
    }
}
