// Stands in for a Compose runtime receiver (renamed): keeps the values it is given.
package O0

open class G_2 : y_2 {
    @JvmField
    val values = ArrayList<Any?>()

    override fun c(value: Any?) {
        values.add(value)
    }
}
