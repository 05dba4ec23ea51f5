// Stands in for camera-pipe's use-case camera request control (renamed): holds what it is built from.
package app.async

class CameraUseCase(@JvmField val context: Any?, @JvmField val tracing: Any?)
