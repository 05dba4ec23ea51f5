// Stand-in for CameraX's immediate failed future (renamed).
package futures

class FailedFuture(@JvmField val error: Throwable, @JvmField val kind: Int) : listenable.CameraResult
