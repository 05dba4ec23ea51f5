// Stands in for AndroidX DataStore's Final state (internal, renamed).
package app.coroutine

class UnknownResult : StoreResult()
