// Stands in for a camera-pipe frame result (renamed); a type only.
package camera

interface CameraResult
