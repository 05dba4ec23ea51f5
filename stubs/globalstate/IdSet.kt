// Stands in for Compose's snapshot id set (renamed): an immutable set of ids.
package globalstate

class IdSet(val ids: Set<Long> = emptySet()) {
    fun set(id: Long): IdSet = IdSet(ids + id)
}
