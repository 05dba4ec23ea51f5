// Stand-in for the camera library's renamed capture session: keeps the requests submitted to it.
package app.camera

class CameraSession {
    @JvmField val submitted = mutableListOf<SessionRequest>()

    fun submit(request: SessionRequest) {
        submitted.add(request)
    }

    @JvmField val processed = mutableListOf<Pair<CaptureRequestData, Long>>()

    fun process(request: CaptureRequestData, timestamp: Long) {
        processed.add(request to timestamp)
    }
}
