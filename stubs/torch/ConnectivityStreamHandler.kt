// Stands in for camera-pipe's surface stream handler variant (renamed).
package torch

import capture.SurfaceStreamHandler

class ConnectivityStreamHandler(@JvmField val kind: Int, @JvmField val enabled: Boolean) : SurfaceStreamHandler
