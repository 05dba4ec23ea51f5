// Stand-in for CameraX's video recorder internals (renamed): the video encoder session.
package work

class WorkDatabaseAccess(@JvmField val encoderFactory: Any?, @JvmField val sequentialExecutor: java.util.concurrent.Executor?, @JvmField val executor: Any?) {
    @JvmField var state: Any? = recorder.EncoderSessionState.NOT_INITIALIZED
    @JvmField var surfaceRequest: Any? = null
    @JvmField var readyFuture: Any? = null
    @JvmField var releasedFuture: Any? = null
}
