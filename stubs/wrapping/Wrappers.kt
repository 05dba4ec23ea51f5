// Stands in for a Compose wrapper factory (renamed).
package wrapping

object Wrappers {
    @JvmStatic
    fun wrap(value: Any?): Wrapped = Wrapped(value)
}
