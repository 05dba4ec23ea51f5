// Stands in for AndroidX DataStore's UnInitialized state (internal, renamed).
package app.coroutine

class NoValue : StoreResult()
