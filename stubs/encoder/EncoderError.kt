// Stand-in for CameraX's video recorder internals (renamed): the encoder error.
package encoder

class EncoderError(message: String?, cause: Throwable) : Exception(message, cause)
