// Stand-in for Okio's merged lambdas (renamed): kind 26 keeps the zip entries that are not class files.
package analytics

import ziputil.ZipEntryRecord

class FunctionSwitch(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(entry: Any?): Any? = !(entry as ZipEntryRecord).name.endsWith(".class", ignoreCase = true)
}
