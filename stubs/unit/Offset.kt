// Stands in for Compose UI unit's IntOffset (renamed): x in the high 32 bits, y in the low 32 bits.
package unit

object Offset {
    @JvmStatic fun areEqual(a: Long, b: Long) = a == b
    @JvmStatic fun format(packed: Long) = "(${(packed shr 32).toInt()}, ${packed.toInt()})"
}
