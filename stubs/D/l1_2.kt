// Stands in for a camera-pipe holder (renamed) whose j field is cleared when its job ends.
package D

class l1_2 {
    @JvmField
    var j: Any? = null
}
