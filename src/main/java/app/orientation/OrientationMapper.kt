package app.orientation

import android.graphics.Point
import android.view.Display
import io.flutter.embedding.engine.systemchannels.PlatformChannel.DeviceOrientation

/** Device orientations: read from the display and named as Dart names them. */
object OrientationMapper {
    private val byQuarterTurn = arrayOf(
        DeviceOrientation.PORTRAIT_UP, DeviceOrientation.LANDSCAPE_LEFT,
        DeviceOrientation.PORTRAIT_DOWN, DeviceOrientation.LANDSCAPE_RIGHT,
    )

    @JvmStatic
    fun map(orientation: DeviceOrientation): String = when (orientation) {
        DeviceOrientation.PORTRAIT_UP -> "portraitUp"
        DeviceOrientation.PORTRAIT_DOWN -> "portraitDown"
        DeviceOrientation.LANDSCAPE_LEFT -> "landscapeLeft"
        DeviceOrientation.LANDSCAPE_RIGHT -> "landscapeRight"
    }

    /** True when the display is wider than high at rotation 0. */
    fun isNaturallyLandscape(display: Display): Boolean {
        val size = Point().also { display.getRealSize(it) }
        return (display.rotation % 2 == 0) == (size.x > size.y)
    }

    /** The device orientation that the display's rotation shows. */
    fun current(display: Display): DeviceOrientation =
        byQuarterTurn[(display.rotation + if (isNaturallyLandscape(display)) 1 else 0) % 4]
}
