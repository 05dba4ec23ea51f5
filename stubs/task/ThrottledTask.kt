// Stands in for an SDK's refresh task (renamed).
package task

fun interface ThrottledTask {
    fun run()
}
