/*
 * Wraps one call to ContactsLoader.queryDetails as a Callable, so that a detail query can be
 * submitted to an executor and its map of entries read back from the Future.
 */
package app.contacts.loader

import android.content.ContentResolver
import contacts.ContactEntry
import contacts.accounts.AccountKey
import java.util.concurrent.Callable

/** One mimetype group's detail query, run on the loader's pool. */
class DetailsQuery(
    val resolver: ContentResolver,
    val contactId: String?,
    val contactIds: List<String>?,
    val rawContactIds: List<Long>?,
    val account: AccountKey?,
    val properties: Set<String>,
    val projection: List<String>,
    val mimetypes: Set<String>,
) : Callable<LinkedHashMap<String, ContactEntry>> {
    /**
     * Passes every field through unchanged, in queryDetails' parameter order.
     */
    override fun call() = ContactsLoader.queryDetails(resolver, contactId, contactIds, rawContactIds, account, properties, projection, mimetypes)
}
