/*
 * Builds a content-provider update for one social media data row. First the row's type and label
 * are resolved into a pair. The row metadata must hold a numeric data id. The update then selects
 * that Data row by _id and writes the user name and both parts of the pair.
 */
package app.contacts.loader

import android.content.ContentProviderOperation
import android.provider.ContactsContract
import app.bridge.mapping.ContactSocialRow
import app.bridge.labels.ImTypeMap

object UpdateSocialMediaOperation : Function1<ContactSocialRow, ContentProviderOperation> {
    override fun invoke(row: ContactSocialRow): ContentProviderOperation {
        val typeLabel = row.label
        var socialType = typeLabel.type
        var customLabel = typeLabel.label
        val typePair = ImTypeMap.resolve(socialType, customLabel)
        val metadata = row.metadata
        val value = metadata?.dataId
        // A missing or non-numeric id becomes null and aborts with IllegalStateException; "42"
        // parses to 42.
        val dataId = value?.toLongOrNull()
        if (dataId == null) {
            throw IllegalStateException("Cannot update social media without dataId in metadata")
        } else {
            // The id is rewritten in its canonical form, so a stored "0042" selects _id 42.
            val dId = dataId.toString()
            val uri = ContactsContract.Data.CONTENT_URI
            val update = ContentProviderOperation.newUpdate(uri)
            update.withSelection("_id = ?", arrayOf(dId))
            val socialValue = row.userName
            update.withValue("data1", socialValue)
            val mappedType = typePair.first
            // data5 and data6 receive the first and second parts of the resolved pair.
            update.withValue("data5", mappedType)
            val mappedLabel = typePair.second
            update.withValue("data6", mappedLabel)
            return update.build()
        }
    }
}
