// Stands in for Compose's global snapshot state (renamed): the lock and the open snapshot ids.
package globalstate

object GlobalState {
    @JvmField
    val lock = Any()

    @JvmField
    var openIds = IdSet()
}
