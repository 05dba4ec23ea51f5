package app.contacts.loader

import android.content.ContentResolver
import contacts.ContactData
import contacts.ContactEntry
import contacts.accounts.AccountKey

/** Loads the rows of a chunk of contacts and appends the finished contacts to out, in the chunk's order. */
class DetailsAction(
    val mimetypes: Set<String>,
    val photoOnly: Boolean,
    val resolver: ContentResolver,
    val account: AccountKey?,
    val properties: Set<String>,
    val projection: List<String>,
    val entries: LinkedHashMap<String, ContactEntry>,
    val out: MutableList<ContactData>,
) : (List<String>) -> Unit {
    override fun invoke(ids: List<String>) {
        if (mimetypes.isNotEmpty() && !photoOnly) {
            ContactsLoader.loadDetails(resolver, null, ids, null, account, properties, projection, mimetypes, entries)
        }
        if ("identifiers" in properties) ContactsLoader.loadAccounts(resolver, ids, entries)
        ids.forEach { id -> entries[id]?.let { out.add(it.toContactData(properties, resolver)) } }
    }
}
