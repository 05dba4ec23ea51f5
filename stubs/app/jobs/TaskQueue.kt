// Stand-in for a task library's renamed queue: active and finished slots and the slots by key.
package app.jobs

open class TaskQueue {
    @JvmField val active = mutableSetOf<TaskSlot>()
    @JvmField val finished = mutableSetOf<TaskSlot>()
    @JvmField val byKey = mutableMapOf<Any?, TaskSlot>()

    open fun notifySlot(slot: TaskSlot) {}
}
