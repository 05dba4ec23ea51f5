// Stand-in for Okio's zip helpers (renamed): read one central-directory entry, index entries by name.
package ziputil

import okio.BufferedSource
import java.io.IOException

object ZipUtils {
    @JvmStatic
    fun hex(value: Int): String = "0x" + Integer.toHexString(value)

    /** Reads a central directory file header (signature 0x02014b50) and its name, extra field and comment. */
    @JvmStatic
    fun readEntry(source: BufferedSource): ZipEntryRecord {
        val signature = source.readIntLe()
        if (signature != 0x02014b50) throw IOException("bad zip: expected ${hex(0x02014b50)} but was ${hex(signature)}")
        source.skip(24)
        val nameLength = source.readShortLe().toInt() and 0xffff
        val extraLength = source.readShortLe().toInt() and 0xffff
        val commentLength = source.readShortLe().toInt() and 0xffff
        source.skip(8)
        val offset = source.readIntLe().toLong() and 0xffffffffL
        val name = source.readUtf8(nameLength.toLong())
        source.skip((extraLength + commentLength).toLong())
        return ZipEntryRecord(name, offset)
    }

    @JvmStatic
    fun buildIndex(entries: List<ZipEntryRecord>): Map<String, ZipEntryRecord> = entries.associateBy { it.name }
}
