// Stands in for camera-pipe's CameraQuirks (renamed): the quirks of one camera.
package quirks

class CameraQuirks(private val set: QuirkSet) {
    fun quirks(): QuirkSet = set
}
