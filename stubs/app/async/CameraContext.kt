// Stands in for camera-pipe's camera properties context (renamed); a type only.
package app.async

class CameraContext
