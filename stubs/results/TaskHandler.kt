// Stand-in for a settings store's (renamed) task handler.
package results

class TaskHandler(@JvmField val state: State) {
    class State(@JvmField val dataHolder: Any?)
}
