// Stand-in for CameraX's video recorder internals (renamed): the pending surface updates of a registry and its parent.
package core

open class SurfaceRegistry(parent: SurfaceRegistry? = null) {
    @JvmField val updates = ArrayList<Any?>()
    @JvmField val parent: SurfaceRegistry = parent ?: this
}
