// Stands in for a Compose UI node (renamed) that is marked with a flag before it is dispatched.
package Y0

class F_2 {
    @JvmField
    var flags = 0

    fun g(flag: Int) {
        flags = flags or flag
    }
}
