// Stands in for a camera-pipe holder (renamed) with a queue in f.
package H

class Z1_2 {
    @JvmField
    val f = ArrayDeque<Any?>()
}
