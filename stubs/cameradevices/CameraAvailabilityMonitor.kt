// Stands in for camera-pipe's camera availability monitor (renamed): the camera manager it listens on.
package cameradevices

import android.hardware.camera2.CameraManager

open class CameraAvailabilityMonitor(@JvmField val cameraManager: CameraManager)
