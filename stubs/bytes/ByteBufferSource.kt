// Stands in for okio's BufferedSource (renamed): bytes read one by one until exhausted.
package bytes

class ByteBufferSource(private val bytes: ByteArray) {
    private var position = 0

    fun exhausted(): Boolean = position >= bytes.size

    fun readByte(): Byte = bytes[position++]
}
