package app.sensor

import sensors.SensorStreamHandler

/** The sensor plugin's channel state: one stream handler per sensor. */
open class SensorChannel {
  @JvmField var accelerometerStreamHandler: SensorStreamHandler? = null
  @JvmField var magnetometerStreamHandler: SensorStreamHandler? = null
  @JvmField var userAccelStreamHandler: SensorStreamHandler? = null
  @JvmField var gyroscopeStreamHandler: SensorStreamHandler? = null
  @JvmField var barometerStreamHandler: SensorStreamHandler? = null
}
