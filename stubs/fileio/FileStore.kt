// Stand-in for Okio's FileSystem (renamed): hands on to Okio's system file system.
package fileio

import okio.FileHandle
import okio.FileSystem

open class FileStore(@JvmField val fileSystem: FileSystem) {
    fun openReadOnly(file: FsPath): FileHandle = fileSystem.openReadOnly(file.path)
}
