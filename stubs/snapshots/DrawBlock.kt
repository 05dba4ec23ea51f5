// Stands in for a Compose UI draw block (renamed).
package snapshots

fun interface DrawBlock {
    fun invoke()
}
