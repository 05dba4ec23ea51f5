// Stand-in for a task library's renamed task owner.
package app.jobs

fun interface TaskOwner {
    fun isPersistent(): Boolean
}
