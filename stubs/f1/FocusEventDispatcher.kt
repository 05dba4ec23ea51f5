// Stands in for Compose's focus event dispatcher (renamed).
package f1

object FocusEventDispatcher {
    fun onDispatchEventsCompleted(node: FocusTargetNode) {}
}
