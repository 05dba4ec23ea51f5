// Stand-in for Okio's resource file system (renamed): the class loader whose roots it serves, and the system file system.
package ziputil

import okio.FileSystem
import okio.Path.Companion.toPath

class ClassLoaderFileStore(@JvmField val classLoader: ClassLoader, @JvmField val systemStore: FileSystem) {
    companion object {
        @JvmField
        val ROOT = "/".toPath()
    }
}
