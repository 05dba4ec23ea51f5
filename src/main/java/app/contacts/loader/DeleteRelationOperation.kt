/*
 * Turns a relation row into a content-provider delete operation, using the data id that
 * requireDataId takes from the row metadata under the "relation" label.
 */
package app.contacts.loader

import android.content.ContentProviderOperation
import app.bridge.mapping.ContactRelationRow
import contacts.ContactsUtil

object DeleteRelationOperation : Function1<ContactRelationRow, ContentProviderOperation> {
    override fun invoke(row: ContactRelationRow): ContentProviderOperation {
        val data = row.metadata
        return ContactsUtil.newDeleteOperation(ContactsUtil.requireDataId(data, "relation"))
    }
}
