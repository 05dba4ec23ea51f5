// Stands in for a camera executor wrapper (renamed): dispatch hands the task to its executor.
package app.executor

import java.util.concurrent.Executor

class ExecutorDelegate(@JvmField val executor: Executor) {
    fun dispatch(runnable: Runnable) {
        executor.execute(runnable)
    }
}
