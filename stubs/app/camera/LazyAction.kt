// Stands in for camera-pipe's lazy camera values (renamed); kind 1 is the camera's quirk set, the device quirks registered.
package app.camera

import quirks.QuirkSet

class LazyAction(@JvmField val owner: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = QuirkSet(QuirkRegistry.all.quirks)
}
