// Stand-in for a task library's renamed task slot.
package app.jobs

class TaskSlot(@JvmField val onUpdate: Runnable) {
    @JvmField var task: ScheduledTask? = null
}
