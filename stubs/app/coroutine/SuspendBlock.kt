// Stands in for a renamed one-argument suspend block: invoked with its continuation.
package app.coroutine

import kotlin.coroutines.Continuation

fun interface SuspendBlock {
    fun invoke(continuation: Continuation<*>): Any?
}
