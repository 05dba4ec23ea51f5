// Stands in for kotlinx-coroutines' CompletableDeferred implementation (renamed); hands on to the real one.
package Vb

import kotlinx.coroutines.CompletableDeferred

open class t_2<T>(private val deferred: CompletableDeferred<T> = CompletableDeferred()) : CompletableDeferred<T> by deferred {
    @Suppress("UNCHECKED_CAST")
    fun H(value: Any?): Boolean = deferred.complete(value as T)

    /** Runs a plain function, such as app.async.ListenerAdapter, with the cause when this completes. */
    @JvmName("invokeOnCompletionPlain")
    fun invokeOnCompletion(handler: Function1<Any?, Any?>) = deferred.invokeOnCompletion { handler(it) }
}
