package app.recorder

import android.view.Surface
import java.util.concurrent.atomic.AtomicReference

/** A camera's hold on the surface that it draws its preview into. */
class RecorderInputSource(surface: Surface) {
    @JvmField val surface = AtomicReference<Surface?>(surface)

    /** Ends the camera's use of the surface. */
    fun release() {
        surface.get()?.release()
    }
}
