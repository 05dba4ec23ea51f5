// Stand-in for CameraX's Futures helpers (renamed): callbacks are not followed here.
package futures

object Futures {
    @JvmStatic
    fun addCallback(future: Any?, callback: Any?, executor: java.util.concurrent.Executor) {}

    @JvmStatic
    fun wrap(future: Any?): listenable.CameraResult = object : listenable.CameraResult {}
}
