// Stands in for AndroidX DataStore's state holder (internal, renamed).
package app.coroutine

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StateMachine(@JvmField val scope: CoroutineScope, @JvmField val dataStore: Store) {
    @JvmField var state: StoreResult = NoValue()

    class Store(@JvmField val store: Any?)

    companion object {
        // The resumable body of DataStore's read is not part of the program: it answers the current state.
        @JvmStatic fun runState(owner: StateMachine, input: Any?, continuation: Continuation<*>): Any? = owner.state
    }
}
