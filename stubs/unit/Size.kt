// Stands in for Compose UI unit's IntSize (renamed): width in the high 32 bits, height in the low 32 bits.
package unit

object Size {
    @JvmStatic fun areEqual(a: Long, b: Long) = a == b
    @JvmStatic fun format(packed: Long) = "${(packed shr 32).toInt()} x ${packed.toInt()}"
}
