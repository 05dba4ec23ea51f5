// Stand-in for the media player's renamed (media3) media period id, named only as a type.
package app.media

class MediaPeriodKey
