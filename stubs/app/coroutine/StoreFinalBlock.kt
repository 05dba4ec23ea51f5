// Stands in for an AndroidX DataStore completion block (internal, renamed); holds its owner.
package app.coroutine

import kotlin.coroutines.Continuation

class StoreFinalBlock(@JvmField val owner: StateMachine, completion: Continuation<*>?)
