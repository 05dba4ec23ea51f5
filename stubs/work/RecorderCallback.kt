// Stand-in for CameraX's video recorder internals (renamed): the recorder's configure-outcome callback.
package work

class RecorderCallback(@JvmField val setup: Any?, @JvmField val session: Any?, @JvmField val flag: Boolean, @JvmField val kind: Int)
