// Stand-in for the media player's renamed (media3) video output that forwards size changes.
package app.dispatch

class VideoOutputController(@JvmField val videoListener: Listener) {
    fun interface Listener {
        fun onVideoSizeChanged(size: app.video.VideoDimensions)
    }
}
