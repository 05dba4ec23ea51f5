// Stands in for a renamed SDK callback that takes a code and a value.
package app.callbacks

fun interface IndexedCallback {
    fun deliver(code: Int, value: Any?)
}
