// Stands in for a Compose snapshot (renamed) with its id.
package globalstate

class StateEntry(private val id: Long) {
    fun id(): Long = id
}
