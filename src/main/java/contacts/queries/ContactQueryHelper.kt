package contacts.queries

import android.content.ContentResolver
import android.net.Uri
import contacts.cursors.CursorUtils

object ContactQueryHelper {
    /** The distinct values of idColumn in the rows that match, in row order; an empty list when none match. */
    fun query(resolver: ContentResolver, uri: Uri, idColumn: String, projection: Array<String>, selection: String?, args: Array<String>?): List<String> {
        val ids = LinkedHashSet<String>()
        resolver.query(uri, projection, selection, args, null)?.use { cursor ->
            while (cursor.moveToNext()) CursorUtils.getString(cursor, idColumn)?.let { ids.add(it) }
        }
        return ids.toList()
    }
}
