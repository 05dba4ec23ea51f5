// Stand-in for the media player's renamed (media3) log tag holder.
package app.common

object PlatformInfo {
    @JvmField val tag = "ExoPlayerImpl"
}
