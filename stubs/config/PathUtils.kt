// Stand-in for Okio's File.toOkioPath (renamed).
package config

import fileio.FsPath
import okio.Path.Companion.toOkioPath
import java.io.File

object PathUtils {
    @JvmStatic
    fun toPath(file: File): FsPath = FsPath(file.toOkioPath())
}
