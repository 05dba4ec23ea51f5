// Stand-in for Okio's resource file system (renamed): the class loader whose roots it serves, and the system store.
package ziputil

import fileio.FileStore
import fileio.FsPath
import okio.Path.Companion.toPath

class ClassLoaderFileStore(@JvmField val classLoader: ClassLoader, @JvmField val systemStore: FileStore) {
    companion object {
        @JvmField
        val ROOT = FsPath("/".toPath())
    }
}
