// Stands in for a renamed kotlinx-coroutines blocking block: the work runInterruptible runs.
package app.tasks

fun interface BlockingTask {
    fun invoke(): Any?
}
