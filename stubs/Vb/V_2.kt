// Stand-in for kotlinx-coroutines' Dispatchers (R8-renamed): `a` is the default dispatcher.
package Vb

import cc.f_2

object V_2 {
    @JvmField
    val a: f_2 = f_2()
}
