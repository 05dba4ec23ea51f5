// Stands in for camera-pipe's capture support checks (renamed); a type only.
package app.async

class CaptureSupport
