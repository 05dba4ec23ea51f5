// Stand-in for the media player's renamed (media3) network-type listener.
package app.results

fun interface StateReceiver {
    fun receive(state: Int)
}
