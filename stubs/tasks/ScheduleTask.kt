// Stand-in for CameraX's video recorder internals (renamed): the encoder session's configure resolver.
package tasks

class ScheduleTask(@JvmField val session: Any?, @JvmField val request: Any?, @JvmField val config: Any?, @JvmField val kind: Int)
