// Stands in for an AndroidX DataStore read block (internal, renamed); holds its owner.
package app.coroutine

import kotlin.coroutines.Continuation

class StoreReadBlock(@JvmField val owner: StateMachine, completion: Continuation<*>?)
