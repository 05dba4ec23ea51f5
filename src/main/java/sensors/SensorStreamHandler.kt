package sensors

import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.sensor.SensorChannel
import app.sensor.SensorEventForwarder
import io.flutter.plugin.common.EventChannel

/**
 * One sensor's stream: its sensor manager and sensor, the registered listener and the sampling period.
 * Listening registers a SensorEventForwarder for the sensor; cancelling unregisters it.
 */
class SensorStreamHandler(private val sensorChannel: SensorChannel, val sensorManager: SensorManager, private val sensorType: Int) : EventChannel.StreamHandler {
  var sensor: Sensor? = null
  var sensorEventListener: SensorEventListener? = null
  var samplingPeriod: Int = SensorManager.SENSOR_DELAY_NORMAL

  override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
    sensor = sensorManager.getDefaultSensor(sensorType)
    val listener = SensorEventForwarder(sensorChannel, events)
    sensorEventListener = listener
    sensorManager.registerListener(listener, sensor, samplingPeriod)
  }

  override fun onCancel(arguments: Any?) {
    sensorEventListener?.let { sensorManager.unregisterListener(it) }
    sensorEventListener = null
  }
}
