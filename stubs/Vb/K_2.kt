// Stand-in for kotlinx-coroutines' job factories (R8-renamed).
package Vb

object K_2 {
    /** A new supervisor job. */
    @JvmStatic
    fun d(): L0_2 = L0_2()
}
