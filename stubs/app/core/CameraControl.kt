// Stands in for CameraX's CameraControl (renamed); a type only.
package app.core

interface CameraControl
