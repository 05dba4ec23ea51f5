// Stands in for CameraX's camera2 interop camera info (renamed); a type only.
package app.interop

open class CameraInfoImpl
