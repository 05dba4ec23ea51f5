// Stands in for Room's SupportSQLiteDatabase: runs queries on an Android database.
package sqlite

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

class SupportSQLiteDatabase(@JvmField val database: SQLiteDatabase) {
    fun query(sql: String): Cursor = database.rawQuery(sql, null)
}
