// Stands in for Compose's Color value class (renamed): a packed colour.
package values

data class LongValue(@JvmField val value: Long) {
    companion object {
        // The packed value of an unspecified colour.
        const val DEFAULT_VALUE: Long = 16L
    }
}
