// Stands in for a camera-pipe CameraGraph (renamed).
package K

import G.k_2
import G.o

class b_2(@JvmField val config: k_2, @JvmField val id: o)
