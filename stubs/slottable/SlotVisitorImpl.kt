// Stands in for a Compose slot visitor (renamed): keeps what it visits.
package slottable

class SlotVisitorImpl : SlotVisitor {
    @JvmField
    val visited = ArrayList<Any?>()

    fun visit(value: Any?) {
        visited.add(value)
    }
}
