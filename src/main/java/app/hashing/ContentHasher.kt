package app.hashing

import android.content.ContentResolver
import android.net.Uri
import android.provider.BaseColumns

/** Hashes the rows of a content provider's table: each row's id with the hash of its column values. */
class ContentHasher(private val resolver: ContentResolver, private val uri: Uri) {
    fun currentHashes(): Map<String, Int> {
        val hashes = LinkedHashMap<String, Int>()
        resolver.query(uri, null, null, null, null)?.use { rows ->
            val id = rows.getColumnIndexOrThrow(BaseColumns._ID)
            while (rows.moveToNext()) hashes[rows.getString(id)] = List(rows.columnCount) { rows.getString(it) }.hashCode()
        }
        return hashes
    }
}
