// Stands in for CameraX's Quirks list (renamed): get answers the first quirk of the given class.
package quirks

class QuirkSet(@JvmField val quirks: List<DeviceQuirk>) {
    fun get(quirkClass: Class<out DeviceQuirk>): DeviceQuirk? = quirks.firstOrNull { it.javaClass == quirkClass }

    fun contains(quirkClass: Class<*>): Boolean = quirks.any { it.javaClass == quirkClass }
}
