// Stand-in for the media player's renamed (media3) video surface holder: the texture, its surface and the engines drawing into it.
package app.surface

class SurfaceTextureHolder {
    class Listener(@JvmField val engine: Engine)

    fun interface Engine {
        fun setOutputSurface(surface: android.view.Surface)
    }

    @JvmField var surfaceTexture: android.graphics.SurfaceTexture? = null
    @JvmField var surface: android.view.Surface? = null
    @JvmField val listeners = mutableListOf<Listener>()
}
