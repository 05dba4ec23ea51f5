// Stands in for Coil's weak memory-cache entry (renamed).
package cache

import android.graphics.Bitmap
import java.lang.ref.WeakReference

class WeakEntry(@JvmField val identityHash: Int, @JvmField val bitmapRef: WeakReference<Bitmap>, @JvmField val extras: Map<String, Any>, @JvmField val size: Int)
