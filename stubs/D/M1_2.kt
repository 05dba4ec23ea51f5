// Stands in for the camera-pipe graph creator (renamed): c builds a graph unless the creator is closed (d).
package D

import G.k_2
import G.o
import K.b_2
import T.a0_2
import Vb.t_2

class M1_2 {
    @JvmField
    val c = Any()

    @JvmField
    var d = false

    fun c(config: k_2, id: o): b_2 = b_2(config, id)

    fun h(configMap: Map<*, *>, overrides: u1, stateCallback: a0_2): t_2<Any?> =
        t_2<Any?>().also { it.H(c(k_2(configMap), o("CameraGraph-" + G.o.b.incrementAndGet()))) }
}
