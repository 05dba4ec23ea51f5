// Stand-in for Okio's Path (renamed): hands on to Okio.
package fileio

class FsPath(@JvmField val path: okio.Path)
