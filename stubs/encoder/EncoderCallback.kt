// Stand-in for CameraX's video recorder internals (renamed): the encoder callback.
package encoder

interface EncoderCallback {
    fun onError(error: EncoderError)
}
