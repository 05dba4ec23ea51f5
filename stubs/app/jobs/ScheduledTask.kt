// Stand-in for a task library's renamed scheduled task: its action, handle and key.
package app.jobs

class ScheduledTask(@JvmField val action: Runnable, @JvmField val handle: Handle?, private val key: Any?) {
    class Handle(@JvmField val owner: Any?)

    fun key(): Any? = key
}
