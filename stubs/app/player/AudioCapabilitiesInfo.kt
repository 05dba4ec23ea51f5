// Stand-in for the media player's renamed (media3) audio capabilities, named only as a type.
package app.player

class AudioCapabilitiesInfo
