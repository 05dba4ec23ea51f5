// Stand-in for the camera library's renamed executor guarded by a lock.
package app.cameraworker

class LockedExecutor(@JvmField val delegate: java.util.concurrent.ExecutorService) : java.util.concurrent.Executor by delegate {
    @JvmField val lock = Any()
}
