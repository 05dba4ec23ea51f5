// Stand-in for CameraX's video recorder internals (renamed): the codec lookup: the recorder's default video MIME type, no encoder profile.
package mime

object MimeInfoResolver {
    class CodecProfile(@JvmField val mimeType: String, @JvmField val profile: Any?)

    @JvmStatic
    fun resolve(dynamicRange: Any?, selector: recorder.EncoderSelector, capabilities: Any?) = CodecProfile("video/avc", null)
}
