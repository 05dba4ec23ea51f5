// Stand-in for the media player's renamed (media3) video size, named only as a type.
package app.video

class VideoDimensions
