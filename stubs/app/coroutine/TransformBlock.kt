// Stands in for an AndroidX DataStore transform block (internal, renamed); holds its kind.
package app.coroutine

import kotlin.coroutines.Continuation

class TransformBlock(@JvmField val kind: Int, completion: Continuation<*>?)
