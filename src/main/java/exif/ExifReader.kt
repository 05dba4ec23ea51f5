package exif

import android.media.ExifInterface
import java.io.InputStream

/** Reads an image's EXIF orientation as the clockwise rotation in degrees that shows it upright. */
class ExifReader private constructor(private val exif: ExifInterface) {
    constructor(input: InputStream) : this(ExifInterface(input))
    constructor(path: String) : this(ExifInterface(path))

    fun orientation(): Int =
        when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
}
