// Stands in for camera-pipe's zoom control (renamed): the zoom bounds and the zoom live data.
package app.async

import androidx.lifecycle.LiveData

class LiveDataHolder(@JvmField val minZoom: Float, @JvmField val maxZoom: Float, @JvmField val zoomLiveData: LiveData<*>)
