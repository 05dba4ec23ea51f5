// Stand-in for Okio's zip file system (renamed): an archive with its entry index.
package fileio

import ziputil.ZipEntryRecord

class ZipFileStore(@JvmField val zipPath: FsPath, @JvmField val fileStore: FileStore, @JvmField val index: Map<String, ZipEntryRecord>) :
    FileStore(fileStore.fileSystem)
