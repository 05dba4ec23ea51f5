// Stands in for a camera-pipe holder (renamed) with a queue in f.
package C

class a_2 {
    @JvmField
    val f = ArrayDeque<Any?>()
}
