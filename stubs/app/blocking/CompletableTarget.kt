// Stands in for kotlinx-coroutines' completable target (renamed): what a Deferred's outcome is handed to.
package app.blocking

interface CompletableTarget {
    fun complete(value: Any?): Boolean
    fun completeExceptionally(exception: Throwable): Boolean
}
