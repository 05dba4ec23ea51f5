// Stands in for kotlinx-coroutines' CompletableDeferred implementation (renamed); hands on to the real one.
package app.blocking

import kotlinx.coroutines.CompletableDeferred

class DeferredImpl(private val deferred: CompletableDeferred<Any?> = CompletableDeferred()) :
    CompletableDeferred<Any?> by deferred, CompletableTarget, Cancellable {
    fun completeWith(value: Any?): Boolean = complete(value)
    fun failWith(exception: Throwable): Boolean = completeExceptionally(exception)
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun completedValue(): Any? = getCompleted()
}
