// Stands in for an AndroidX DataStore block that orders later states after the first one (internal, renamed).
package app.coroutine

import kotlin.coroutines.Continuation

class OrderRecord(@JvmField val first: StoreResult, completion: Continuation<*>?)
