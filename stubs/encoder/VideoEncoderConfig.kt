// Stand-in for CameraX's video recorder internals (renamed): the video encoder's config.
package encoder

open class VideoEncoderConfig {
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
}
