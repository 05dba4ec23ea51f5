// Stand-in for a Guava-style collection helper, renamed: the empty immutable list.
package collect

object ArraySeq {
    @JvmField
    val EMPTY: List<Nothing> = emptyList()
}
