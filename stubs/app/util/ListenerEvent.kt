// Stands in for media3's ListenerSet.Event (renamed).
package app.util

fun interface ListenerEvent {
    fun invoke(listener: Any?)
}
