package app.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.SystemClock
import com.my.tracker.obfuscated.CallbackAdapter
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import sensors.SensorStreamHandler

/**
 * The sensor plugin: one event channel per sensor, and a method channel that sets their sampling periods.
 * timeOffset (µs) turns an event's time since boot into time since the epoch.
 */
open class SensorChannel : FlutterPlugin {
  @JvmField var accelerometerStreamHandler: SensorStreamHandler? = null
  @JvmField var magnetometerStreamHandler: SensorStreamHandler? = null
  @JvmField var userAccelStreamHandler: SensorStreamHandler? = null
  @JvmField var gyroscopeStreamHandler: SensorStreamHandler? = null
  @JvmField var barometerStreamHandler: SensorStreamHandler? = null
  @JvmField var timeOffset: Long = 0L
  private val channels = mutableListOf<EventChannel>()
  private var methodChannel: MethodChannel? = null

  override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    timeOffset = System.currentTimeMillis() * 1000 - SystemClock.elapsedRealtimeNanos() / 1000
    val messenger = binding.binaryMessenger
    val sensorManager = binding.applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    methodChannel = MethodChannel(messenger, "$CHANNEL_PREFIX/method").apply { setMethodCallHandler(CallbackAdapter(this@SensorChannel, 0)) }
    accelerometerStreamHandler = stream(messenger, sensorManager, "accelerometer", Sensor.TYPE_ACCELEROMETER)
    userAccelStreamHandler = stream(messenger, sensorManager, "user_accel", Sensor.TYPE_LINEAR_ACCELERATION)
    gyroscopeStreamHandler = stream(messenger, sensorManager, "gyroscope", Sensor.TYPE_GYROSCOPE)
    magnetometerStreamHandler = stream(messenger, sensorManager, "magnetometer", Sensor.TYPE_MAGNETIC_FIELD)
    barometerStreamHandler = stream(messenger, sensorManager, "barometer", Sensor.TYPE_PRESSURE)
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    listOf(accelerometerStreamHandler, userAccelStreamHandler, gyroscopeStreamHandler, magnetometerStreamHandler, barometerStreamHandler)
      .forEach { it?.onCancel(null) }
    channels.forEach { it.setStreamHandler(null) }
    channels.clear()
    methodChannel?.setMethodCallHandler(null)
    methodChannel = null
  }

  private fun stream(messenger: BinaryMessenger, sensorManager: SensorManager, name: String, type: Int) =
    SensorStreamHandler(this, sensorManager, type).also { handler ->
      channels += EventChannel(messenger, "$CHANNEL_PREFIX/$name").apply { setStreamHandler(handler) }
    }

  private companion object {
    const val CHANNEL_PREFIX = "dev.fluttercommunity.plus/sensors"
  }
}
