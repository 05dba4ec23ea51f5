package app.scanner

import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Handler
import android.os.Looper
import android.view.Display
import app.async.DisplayListenerAdapter
import app.orientation.OrientationMapper
import io.flutter.embedding.engine.systemchannels.PlatformChannel.DeviceOrientation
import io.flutter.plugin.common.EventChannel

/** The orientation stream: sends the device orientation when it is listened to and again after each display change. */
class RefreshScheduler(context: Context) : EventChannel.StreamHandler {
    @JvmField var eventSink: EventChannel.EventSink? = null
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val refreshTask = Runnable { refresh() }
    private val displays = context.getSystemService(DisplayManager::class.java)!!
    private val listener = DisplayListenerAdapter(this, 1)
    private var last: DeviceOrientation? = null

    /** Sends the current orientation if it differs from the last one sent. */
    fun refresh() {
        val orientation = OrientationMapper.current(displays.getDisplay(Display.DEFAULT_DISPLAY))
        if (orientation == last) return
        last = orientation
        handler.post(OrientationDispatch(this, orientation, 0))
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        eventSink = events
        last = null
        displays.registerDisplayListener(listener, handler)
        refresh()
    }

    override fun onCancel(arguments: Any?) {
        displays.unregisterDisplayListener(listener)
        handler.removeCallbacks(refreshTask)
        eventSink = null
    }
}
