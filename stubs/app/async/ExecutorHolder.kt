// Stands in for camera-pipe's use-case threads (renamed): the executor and the flag telling that a task runs on it.
package app.async

import java.util.concurrent.Executor

class ExecutorHolder(@JvmField val executor: Executor) {
    @JvmField
    val runningFlag = ThreadLocal<Boolean>()
}
