/*
 * Turns a social media row into a content-provider delete operation, using the data id that
 * requireDataId takes from the row metadata under the "social media" label.
 */
package app.contacts.loader

import android.content.ContentProviderOperation
import app.bridge.mapping.ContactSocialRow
import contacts.ContactsUtil

object DeleteSocialMediaOperation : Function1<ContactSocialRow, ContentProviderOperation> {
    override fun invoke(row: ContactSocialRow): ContentProviderOperation {
        val data = row.metadata
        return ContactsUtil.newDeleteOperation(ContactsUtil.requireDataId(data, "social media"))
    }
}
