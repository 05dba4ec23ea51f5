// Stands in for camera-pipe's CameraAppComponent (renamed): the app-wide camera configuration.
package camera.graph

class AppComponent(@JvmField val config: Config) {
    class Config(@JvmField val sessionConfig: Any?, @JvmField val graphRegistry: Any?)
}
