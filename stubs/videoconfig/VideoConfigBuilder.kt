// Stand-in for CameraX's video recorder internals (renamed): the encoder-config builder.
package videoconfig

import encoder.DataSpaceValue
import encoder.VideoEncoderConfig

class VideoConfigBuilder {
    @JvmField var mimeType: String? = null
    @JvmField var profile = 0
    @JvmField var inputTimebase: Any? = null
    @JvmField var resolution: Any? = null
    @JvmField var colorFormat = 0
    @JvmField var dataSpace = DataSpaceValue.UNSPECIFIED
    @JvmField var frameRate = 0
    @JvmField var captureFrameRate = 0
    @JvmField var keyFrameInterval = 0
    @JvmField var bitrate = 0

    fun build() = VideoEncoderConfig().also {
        it.mimeType = mimeType; it.profile = profile; it.inputTimebase = inputTimebase; it.resolution = resolution
        it.colorFormat = colorFormat; it.dataSpace = dataSpace; it.frameRate = frameRate; it.captureFrameRate = captureFrameRate
        it.keyFrameInterval = keyFrameInterval; it.bitrate = bitrate
    }
}
