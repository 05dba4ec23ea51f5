// Stand-in for the media player's renamed (media3) video listener holder.
package app.bridge

class VideoEventSource(@JvmField val target: Any?)
