// Stands in for camera-pipe's camera state adapter (renamed); a type only.
package state

class CameraStateAdapter
