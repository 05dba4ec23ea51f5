// Stands in for Room's TableInfo.Index (renamed).
package database

data class IndexInfo(val name: String, val columns: List<String>, val orders: List<String>, val unique: Boolean)
