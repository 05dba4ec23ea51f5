// Stand-in for the media player's renamed (media3) surface size, named only as a type.
package app.frames

class FrameSize
