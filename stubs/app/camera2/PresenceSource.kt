// Stand-in for the camera library's renamed camera-presence source.
package app.camera2

class PresenceSource {
    @JvmField val collecting = java.util.concurrent.atomic.AtomicBoolean()
    @JvmField var collectionJob: kotlinx.coroutines.Job? = null
}
