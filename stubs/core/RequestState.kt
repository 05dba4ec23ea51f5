// Stands in for camera-pipe's request state (renamed).
package core

class RequestState(private val active: Boolean) {
    fun isActive(): Boolean = active
}
