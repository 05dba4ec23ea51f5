// Stands in for AndroidX DataStore's ReadException state (internal, renamed).
package app.coroutine

class FailureResult(@JvmField val exception: Throwable) : StoreResult()
