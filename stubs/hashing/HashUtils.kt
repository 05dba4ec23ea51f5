// Stands in for an R8-outlined hash step (renamed): adds the long's hash, then multiplies.
package hashing

object HashUtils {
    @JvmStatic fun combine(hash: Int, multiplier: Int, value: Long) = (hash + value.hashCode()) * multiplier
}
