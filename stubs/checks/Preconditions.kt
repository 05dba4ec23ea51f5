// Stands in for androidx.core's Preconditions (renamed).
package checks

object Preconditions {
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()
}
