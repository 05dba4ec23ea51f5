// Stands in for Room's SupportSQLiteDatabase (renamed): runs queries on an Android database.
package sqlite

import android.database.sqlite.SQLiteDatabase

class ApiException(@JvmField val database: SQLiteDatabase) {
    fun query(sql: String): Any? = database.rawQuery(sql, null)
}
