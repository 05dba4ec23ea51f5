// Stand-in for the camera library's renamed resource handle.
package app.lifecycle

fun interface ResourceHandle {
    fun release()
}
