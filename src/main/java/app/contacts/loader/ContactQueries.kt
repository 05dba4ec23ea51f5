package app.contacts.loader

import android.content.ContentResolver
import android.provider.ContactsContract
import contacts.accounts.AccountKey
import contacts.queries.ContactQueryHelper

object ContactQueries {
    class QueryArgs(val selection: String?, val args: Array<String>?)

    /** An "_id IN (...)" selection over the ids, or no selection for null ids. */
    fun queryArgs(ids: List<String>?): QueryArgs =
        if (ids == null) QueryArgs(null, null) else QueryArgs("${ContactsContract.Contacts._ID} IN (${ids.joinToString(",") { "?" }})", ids.toTypedArray())

    /** The row ids of the groups that the contact belongs to. */
    fun loadGroups(resolver: ContentResolver, contactId: String): List<String> = ContactQueryHelper.query(
        resolver, ContactsContract.Data.CONTENT_URI, "data1", arrayOf("data1"), "contact_id = ? AND mimetype = ?",
        arrayOf(contactId, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE),
    )

    /** The contact's raw contact ids, only those of the account when one is given. */
    fun loadRawContactIds(resolver: ContentResolver, contactId: String, account: AccountKey?): List<Long> {
        val selection = "contact_id = ?" + if (account != null) " AND account_type = ? AND account_name = ?" else ""
        val args = listOfNotNull(contactId, account?.type, account?.name).toTypedArray()
        return ContactQueryHelper.query(resolver, ContactsContract.RawContacts.CONTENT_URI, "_id", arrayOf("_id"), selection, args).map { it.toLong() }
    }
}

object ContactLoader {
    fun rawContactIds(resolver: ContentResolver, contactId: String, account: AccountKey?): List<Long> =
        ContactQueries.loadRawContactIds(resolver, contactId, account)
}
