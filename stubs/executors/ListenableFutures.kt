// Stands in for CameraX's executor helpers (renamed): the default executor runs each task at once on the caller's thread.
package executors

import java.util.concurrent.Executor

object ListenableFutures {
    @JvmStatic
    fun defaultExecutor(): Executor = Executor { it.run() }
}
