// Stand-in for the camera library's renamed camera registry.
package app.camera2

class CameraRegistry {
    @JvmField val lock = Any()
    @JvmField var callback: Any? = null
    @JvmField var enabled = true
    @JvmField var current: Any? = null
    @JvmField var byId: Map<Any?, Any?> = emptyMap()
    @JvmField var entries: List<Any?> = emptyList()
    @JvmField var count = 0
    @JvmField val pending = mutableListOf<Any?>()
}
