/*
 * Builds a content-provider update for one website data row. First the row's type and label are
 * resolved into a pair. The row metadata must hold a numeric data id. The update then selects that
 * Data row by _id and writes the URL, and ContactsBuilderUtil adds the type values.
 */
package app.contacts.loader

import android.content.ContentProviderOperation
import android.provider.ContactsContract
import app.bridge.mapping.ContactWebsiteRow
import builders.ContactsBuilderUtil
import app.bridge.labels.WebsiteTypeMap

object UpdateWebsiteOperation : Function1<ContactWebsiteRow, ContentProviderOperation> {
    override fun invoke(row: ContactWebsiteRow): ContentProviderOperation {
        val typeLabel = row.label
        var websiteType = typeLabel.type
        var websiteTypeLabel = typeLabel.label
        val typePair = WebsiteTypeMap.resolve(websiteType, websiteTypeLabel)
        val metadata = row.metadata
        val websiteData = metadata?.dataId
        // A missing or non-numeric id becomes null and aborts with IllegalStateException; "0042"
        // parses to 42 and is selected as "42".
        val dataId = websiteData?.toLongOrNull()
        if (dataId == null) {
            throw IllegalStateException("Cannot update website without dataId in metadata")
        } else {
            val dId = dataId.toString()
            val uri = ContactsContract.Data.CONTENT_URI
            val update = ContentProviderOperation.newUpdate(uri)
            update.withSelection("_id = ?", arrayOf(dId))
            val value = row.url
            update.withValue("data1", value)
            // The resolved pair is written onto the same builder before build, so it is part of
            // the same update.
            ContactsBuilderUtil.applyTypeValues(update, typePair)
            return update.build()
        }
    }
}
