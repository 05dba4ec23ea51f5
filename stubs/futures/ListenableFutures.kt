// Stands in for androidx.concurrent-futures' CallbackToFutureAdapter (renamed): the block completes the future.
package futures

import androidx.concurrent.futures.n_2
import app.blocking.CompletableTarget

object ListenableFutures {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getFuture(block: (CompletableTarget) -> Any?): n_2<T> {
        val future = n_2<T>()
        val target = object : CompletableTarget {
            override fun complete(value: Any?) = future.complete(value as T)
            override fun completeExceptionally(exception: Throwable) = future.completeExceptionally(exception)
        }
        try {
            // Drops the block's return, which the real adapter keeps as a debug tag.
            block(target)
        } catch (e: Exception) {
            future.completeExceptionally(e)
        }
        return future
    }
}
