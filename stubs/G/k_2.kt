// Stands in for a camera-pipe CameraGraph.Config (renamed).
package G

class k_2(@JvmField val streams: Map<*, *> = emptyMap<Any?, Any?>())
