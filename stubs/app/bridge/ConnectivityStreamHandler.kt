// Stand-in for the media player's renamed (media3) audio-capabilities listener holder.
package app.bridge

class ConnectivityStreamHandler(@JvmField val callbacks: Any?) {
    companion object {
        @JvmStatic
        fun deliverCapabilities(listener: Any?, capabilities: app.player.AudioCapabilitiesInfo) {}
    }
}
