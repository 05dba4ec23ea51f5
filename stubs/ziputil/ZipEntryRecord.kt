// Stand-in for Okio's zip entry (renamed): its name and the offset of its local header.
package ziputil

class ZipEntryRecord(@JvmField val name: String, @JvmField val offset: Long)
