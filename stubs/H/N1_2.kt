// Stands in for a camera-pipe request (renamed) whose b completes when the request is done.
package H

import Vb.t_2

interface N1_2 {
    val b: t_2<*>
}
