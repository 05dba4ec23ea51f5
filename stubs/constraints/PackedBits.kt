// Stands in for Compose's packed Constraints (renamed): reads the maximum width and height fields.
package constraints

class PackedBits(@JvmField val bits: Long) {
    companion object {
        private fun offset(packed: Long): Int { val t = (packed and 3L).toInt(); return (t and 2 shr 1) * 3 + (t and 1 shl 1) }
        private fun maxWidthField(packed: Long) = (packed shr 33).toInt() and (1 shl offset(packed) + 13) - 1
        private fun maxHeightField(packed: Long) = (packed shr offset(packed) + 46).toInt() and (1 shl 18 - offset(packed)) - 1

        // A field of 0 means no bound.
        @JvmStatic fun hasWidth(packed: Long) = maxWidthField(packed) != 0
        @JvmStatic fun hasHeight(packed: Long) = maxHeightField(packed) != 0
        @JvmStatic fun width(packed: Long) = maxWidthField(packed) - 1
        @JvmStatic fun height(packed: Long) = maxHeightField(packed) - 1
    }
}
