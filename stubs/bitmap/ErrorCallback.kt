// Stand-in for a bitmap-to-bytes helper's failure call: hands the callback no bytes.
package bitmap

class ErrorCallback(@JvmField val kind: Int, @JvmField val callback: (ByteArray) -> Unit) : Runnable {
    override fun run() {}
}
