// Stand-in for androidx.concurrent-futures' CallbackToFutureAdapter (renamed): a future for the resolver.
package concurrent

object ListenableFutures {
    @JvmStatic
    fun getFuture(resolver: Any?): java.util.concurrent.CompletableFuture<Any?> = java.util.concurrent.CompletableFuture()
}
