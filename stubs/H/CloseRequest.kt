// Stands in for a camera-pipe request to close one camera (renamed); completion (b) completes when it is closed.
package H

import Vb.t_2

class CloseRequest(@JvmField val cameraId: String, override val b: t_2<Unit> = t_2()) : QueuedRequest, E0_2, N1_2 {
    val completion: t_2<Unit> get() = b
}
