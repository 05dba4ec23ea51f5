// Stands in for a camera-pipe request to close every camera (renamed).
package H

import Vb.t_2

class RequestCloseAll(@JvmField val completion: t_2<Unit> = t_2()) : QueuedRequest
