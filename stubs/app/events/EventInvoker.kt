// Stands in for a second copy of media3's ListenerSet.Event (renamed).
package app.events

fun interface EventInvoker {
    fun invoke(listener: Any?)
}
