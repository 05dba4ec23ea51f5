// Stands in for a renamed kotlinx-coroutines failure callback.
package app.dispatch2

fun interface FailureCallback {
    fun invoke(cause: Throwable?)
}
