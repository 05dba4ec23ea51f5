package sensors

import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/** One sensor's stream: its sensor manager and sensor, the registered listener and the sampling period. */
open class SensorStreamHandler {
  lateinit var sensorManager: SensorManager
  var sensor: Sensor? = null
  var sensorEventListener: SensorEventListener? = null
  var samplingPeriod: Int = SensorManager.SENSOR_DELAY_NORMAL
}
