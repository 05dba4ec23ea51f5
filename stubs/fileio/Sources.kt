// Stand-in for Okio's buffer(source) (renamed).
package fileio

import okio.BufferedSource
import okio.Source
import okio.buffer

object Sources {
    @JvmStatic
    fun buffer(source: Source): BufferedSource = source.buffer()
}
