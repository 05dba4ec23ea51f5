// Stand-in for CameraX's video recorder internals (renamed): the encoder-config supplier from an encoder profile.
package profile

class DynamicVideoProfile(@JvmField val kind: Int) : support.ConfigSupplier {
    @JvmField var mimeType: String? = null
    @JvmField var inputTimebase: Any? = null
    @JvmField var videoSpec: Any? = null
    @JvmField var surfaceSize: Any? = null
    @JvmField var videoProfile: Any? = null
    @JvmField var dynamicRange: Any? = null
    @JvmField var expectedFrameRateRange: Any? = null

    override fun get(): Any? = encoder.VideoEncoderConfig().also { it.mimeType = mimeType; it.inputTimebase = inputTimebase; it.resolution = surfaceSize }
}
