// Stands in for a camera-pipe component (renamed) that hands out its graph creator.
package D

class r0_2(@JvmField val a: M1_2) {
    companion object {
        @JvmStatic
        fun n(owner: r0_2): M1_2 = owner.a
    }
}
