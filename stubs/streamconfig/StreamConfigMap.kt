// Stands in for CameraX's StreamConfigurationMapCompat (renamed): wraps the platform map.
package streamconfig

import android.hardware.camera2.params.StreamConfigurationMap

class StreamConfigMap(@JvmField val map: StreamConfigurationMap?)
