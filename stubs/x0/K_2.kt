// Stands in for a Compose UI dispatcher (renamed): keeps what it is handed.
package x0

class K_2 {
    @JvmField
    val values = ArrayList<Any?>()

    fun d(value: Any?) {
        values.add(value)
    }
}
