// Stand-in for CameraX's video recorder internals (renamed): the surface-state observers with their executors.
package encoder

class ExecutorRegistry(@JvmField val state: Any?) {
    @JvmField val executors = HashMap<Any?, java.util.concurrent.Executor>()
}
