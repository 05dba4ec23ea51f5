// Stands in for a CameraX capture callback (renamed); a type only.
package capture

interface CaptureSink
