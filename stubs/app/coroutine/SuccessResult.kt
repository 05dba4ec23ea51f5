// Stands in for AndroidX DataStore's Data state (internal, renamed).
package app.coroutine

class SuccessResult(@JvmField val value: Any?) : StoreResult()
