// Stands in for Compose UI graphics' AndroidImageBitmap (renamed): wraps an Android bitmap.
package graphics

import android.graphics.Bitmap

class AndroidImageBitmap(@JvmField val bitmap: Bitmap) : ImageBitmap
