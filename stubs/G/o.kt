// Stands in for a camera-pipe CameraGraphId (renamed), with the shared id counter.
package G

import java.util.concurrent.atomic.AtomicInteger

data class o(@JvmField val name: String) {
    companion object {
        @JvmField
        val b = AtomicInteger()
    }
}
