// Stands in for a camera-pipe 3A action (renamed); a type only.
package camera

interface CameraAction
