// Stands in for Compose's packed Size (renamed): width in the high 32 bits, height in the low 32 bits.
package geometry

class PackedFloats(@JvmField val bits: Long) {
    companion object {
        @JvmStatic fun width(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())
        @JvmStatic fun height(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}
