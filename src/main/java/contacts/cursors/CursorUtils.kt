package contacts.cursors

import android.database.Cursor

/** Typed reads of a named column; a missing column or a null value reads as null ("" for an id). */
object CursorUtils {
    fun getString(cursor: Cursor, column: String): String? =
        cursor.getColumnIndex(column).takeIf { it >= 0 && !cursor.isNull(it) }?.let { cursor.getString(it) }

    fun getLong(cursor: Cursor, column: String): Long? =
        cursor.getColumnIndex(column).takeIf { it >= 0 && !cursor.isNull(it) }?.let { cursor.getLong(it) }

    fun getIdString(cursor: Cursor, column: String): String = getString(cursor, column) ?: ""

    fun getBlob(cursor: Cursor, column: String): ByteArray? =
        cursor.getColumnIndex(column).takeIf { it >= 0 && !cursor.isNull(it) }?.let { cursor.getBlob(it) }
}
