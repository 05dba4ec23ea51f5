// Stands in for a kotlinx-coroutines Mutex lock request (internal, renamed); a type only.
package app.locks

open class LockRequest
