// Stands in for a Compose runtime value receiver (renamed).
package O0

interface y_2 {
    fun c(value: Any?)
}
