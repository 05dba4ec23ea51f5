// Stand-in for CameraX's video recorder internals (renamed): the default encoder-config supplier.
package mime

class ConfigFactory(
    private val mimeType: String?, private val timebase: Any?, private val videoSpec: Any?, private val surfaceSize: Any?,
    private val dynamicRange: Any?, private val frameRateRange: Any?,
) : support.ConfigSupplier {
    override fun get(): Any? = encoder.VideoEncoderConfig().also { it.mimeType = mimeType; it.inputTimebase = timebase; it.resolution = surfaceSize }
}
