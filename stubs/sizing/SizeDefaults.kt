// Stands in for an image loader's undefined dimension (renamed).
package sizing

object SizeDefaults {
    @JvmField val unspecified: Dimension = object : Dimension() {
        override fun toString() = "Undefined"
    }
}
