// Stand-in for the media player's renamed (media3) video-size event.
package app.player

class VideoSizeEvent(@JvmField val size: app.video.VideoDimensions)
