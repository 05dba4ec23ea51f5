// Stands in for CameraX's camera state (renamed); a type only.
package state

class CameraState
