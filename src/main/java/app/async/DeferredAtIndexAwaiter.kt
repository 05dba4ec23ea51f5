package app.async

import kotlinx.coroutines.Deferred

// Awaits owner for a list of Deferred values, then awaits the one at index.
// Returns null when index is past the end of the list.
suspend fun awaitDeferredAt(owner: Deferred<*>, index: Int): Any? {
    // Wait for the list of Deferred values
    val deferredList = owner.await() as List<Any?>
    // Check if index exceeds list bounds
    if (index >= deferredList.size) {
        // Return null if index is beyond the list size
        return null
    }
    // Get the Deferred at the specified index from the list
    val deferred = deferredList[index] as Deferred<Any?>
    // Suspend execution until the Deferred completes and return its result
    return deferred.await()
}
