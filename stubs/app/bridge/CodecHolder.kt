// Stand-in for the media player's renamed (media3) codec holder that knows the player's callbacks.
package app.bridge

class CodecHolder(@JvmField val playerCallbacks: Any?)
