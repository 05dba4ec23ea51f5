// Stand-in for CameraX's video recorder internals (renamed): the video encoder session's states, in their order.
package recorder

enum class EncoderSessionState { NOT_INITIALIZED, INITIALIZING, PENDING_RELEASE, READY, RELEASED }
