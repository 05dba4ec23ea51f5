// Stand-in for Okio's zip file system (renamed): an archive with its entry index.
package fileio

import okio.FileSystem
import okio.ForwardingFileSystem
import okio.Path
import ziputil.ZipEntryRecord

class ZipFileStore(@JvmField val zipPath: Path, @JvmField val fileSystem: FileSystem, @JvmField val index: Map<String, ZipEntryRecord>) :
    ForwardingFileSystem(fileSystem)
