// Stands in for Room's foreign-key row (internal, renamed): ordered by id, then sequence.
package database

data class ForeignKeyColumn(val id: Int, val sequence: Int, val from: String, val to: String) : Comparable<ForeignKeyColumn> {
    override fun compareTo(other: ForeignKeyColumn): Int {
        val idCmp = id - other.id
        return if (idCmp == 0) sequence - other.sequence else idCmp
    }
}
