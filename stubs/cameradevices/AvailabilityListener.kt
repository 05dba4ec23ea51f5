// Stands in for camera-pipe's availability callback (renamed).
package cameradevices

import android.hardware.camera2.CameraManager

open class AvailabilityListener : CameraManager.AvailabilityCallback()
