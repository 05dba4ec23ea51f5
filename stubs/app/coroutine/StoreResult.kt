// Stands in for AndroidX DataStore's State (internal, renamed).
package app.coroutine

abstract class StoreResult
