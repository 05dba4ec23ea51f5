// Stand-in for the media player's renamed (media3) surface-size event.
package app.tasks

class FrameSizeEvent(@JvmField val size: app.frames.FrameSize)
