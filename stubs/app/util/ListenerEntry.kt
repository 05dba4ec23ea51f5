// Stands in for media3's ListenerSet holder (renamed): a listener with its flags and state.
package app.util

class ListenerEntry(@JvmField val listener: Any?) {
    @JvmField val flags = ArrayList<Int>()
    @JvmField var pending = false
    @JvmField var released = false
}
