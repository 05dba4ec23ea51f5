// Stand-in for Okio's end-of-central-directory record (renamed).
package zipmodel

class EocdRecord(@JvmField val entryCount: Long, @JvmField val centralDirectoryOffset: Long, @JvmField val commentLength: Int)
