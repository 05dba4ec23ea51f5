// Stand-in for the media player's renamed (media3) audio-change details, named only as a type.
package app.player

class AudioChangeInfo
