// Stand-in for CameraX's video recorder internals (renamed): the audio source: its state and callback.
package audio

class AudioSource {
    enum class State { CONFIGURED, STARTED, RELEASED }

    @JvmField var state = State.CONFIGURED
    @JvmField var callbackExecutor: java.util.concurrent.Executor? = null
    @JvmField var callback: Any? = null
}
