// Stands in for camera-pipe's surface stream handler (renamed).
package capture

interface SurfaceStreamHandler
