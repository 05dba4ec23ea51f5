// Stands in for a camera-pipe graph event processor (renamed): takes each event's value.
package K

open class EventProcessor(@JvmField val scope: Any? = null) {
    open fun accept(value: Any?) {}
}
