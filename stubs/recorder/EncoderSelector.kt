// Stand-in for CameraX's video recorder internals (renamed): the media spec's video part.
package recorder

class EncoderSelector(@JvmField val videoSpec: Any?)
