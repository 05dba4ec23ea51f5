/*
 * Turns a website row into a content-provider delete operation, using the data id that
 * requireDataId takes from the row metadata under the "website" label.
 */
package app.contacts.loader

import android.content.ContentProviderOperation
import app.bridge.mapping.ContactWebsiteRow
import contacts.ContactsUtil

object DeleteWebsiteOperation : Function1<ContactWebsiteRow, ContentProviderOperation> {
    override fun invoke(row: ContactWebsiteRow): ContentProviderOperation {
        val data = row.metadata
        return ContactsUtil.newDeleteOperation(ContactsUtil.requireDataId(data, "website"))
    }
}
