package app.contacts.loader

import android.content.ContentResolver
import android.provider.ContactsContract
import contacts.accounts.AccountKey
import contacts.cursors.CursorUtils

/**
 * For a chunk of contact ids, collects into out the raw contacts that belong to the account: kind 0
 * adds their contact ids, kind 1 their raw contact ids.
 */
class AccountIdCollector(val account: AccountKey, val resolver: ContentResolver, val out: MutableCollection<*>, val kind: Int) : (List<String>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(contactIds: List<String>) {
        val selection = "contact_id IN (${contactIds.joinToString(",") { "?" }}) AND account_type = ? AND account_name = ?"
        val args = (contactIds + account.type + account.name).toTypedArray()
        resolver.query(ContactsContract.RawContacts.CONTENT_URI, arrayOf("_id", "contact_id"), selection, args, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                if (kind == 0) CursorUtils.getString(cursor, "contact_id")?.let { (out as MutableCollection<String>).add(it) }
                else CursorUtils.getLong(cursor, "_id")?.let { (out as MutableCollection<Long>).add(it) }
            }
        }
    }
}
