// Stand-in for the camera library's renamed camera thread: its shutdown state, thread and executor.
package app.cameraworker

class CameraWorker(@JvmField val shutdownState: ShutdownState, @JvmField val handlerThread: android.os.HandlerThread?, @JvmField val executor: Any?) {
    class ShutdownState(
        @JvmField val stopped: Any,
        @JvmField val registry: Any,
        @JvmField val presenceSource: Any,
        @JvmField val resources: Any,
    )
}
