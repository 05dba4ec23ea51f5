// Stands in for camera-pipe's availability tracker (renamed).
package cameradevices

import android.hardware.camera2.CameraManager

open class AvailabilityTracker : CameraManager.AvailabilityCallback()
