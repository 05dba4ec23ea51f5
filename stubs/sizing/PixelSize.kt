// Stands in for an image loader's pixel dimension (renamed).
package sizing

data class PixelSize(val px: Int) : Dimension()
