// Stands in for an image loader's size (renamed).
package sizing

data class SizeSpec(val width: Dimension, val height: Dimension) {
    companion object {
        @JvmField val Unspecified = SizeSpec(SizeDefaults.unspecified, SizeDefaults.unspecified)
    }
}
