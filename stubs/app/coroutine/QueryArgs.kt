// Stands in for AndroidX DataStore's read-state block (internal, renamed): reads the owner's current state.
package app.coroutine

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class QueryArgs(@JvmField val owner: StateMachine, completion: Continuation<*>?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = owner.state
}
