// Stand-in for CameraX's SurfaceRequest (renamed): its size, ranges and completer.
package surface

class RecorderInputSource(@JvmField val surfaceSize: Any?) {
    @JvmField val completer = androidx.concurrent.futures.k_2(androidx.concurrent.futures.n_2())
    @JvmField val dynamicRange: Any? = null
    @JvmField val expectedFrameRateRange: Any? = null
}
