/*
 * Passes each sensor reading to a Flutter event sink as a double array holding the event's values
 * followed by one timestamp slot.
 */
package app.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import io.flutter.plugin.common.EventChannel

internal class SensorEventForwarder(
  @JvmField val sensorChannel: SensorChannel,
  @JvmField val sink: EventChannel.EventSink,
) : SensorEventListener {
  override fun onSensorChanged(event: SensorEvent) {
    sink.success(
      DoubleArray(event.values.size + 1).apply {
        for (i in event.values.indices) {
          this[i] = event.values[i].toDouble()
        }
        // The nanosecond event timestamp is integer-divided by 1000 and added to timeOffset, and
        // with three values it lands at index 3.
        this[event.values.size] = (sensorChannel.timeOffset + (event.timestamp / 1000)).toDouble()
      },
    )
  }

  override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
}
