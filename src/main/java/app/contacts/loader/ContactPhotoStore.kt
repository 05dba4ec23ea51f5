/*
 * Stores a contact photo's bytes in the contacts provider's data table.
 */
package app.contacts.loader

import android.content.ContentResolver
import android.content.ContentValues
import android.provider.ContactsContract

object ContactPhotoStore {
    /** Writes the photo as the raw contact's photo row, replacing one that is there. */
    fun setPhoto(resolver: ContentResolver, rawContactId: Long, photo: ByteArray) {
        val mimetype = ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
        val values = ContentValues().apply { put("data15", photo) }
        // Updates first; only when no photo row of that raw contact matched does it insert one,
        // adding the raw contact id and mimetype to the same values.
        val updated = resolver.update(ContactsContract.Data.CONTENT_URI, values, "raw_contact_id = ? AND mimetype = ?", arrayOf(rawContactId.toString(), mimetype))
        if (updated == 0) resolver.insert(ContactsContract.Data.CONTENT_URI, values.apply { put("raw_contact_id", rawContactId); put("mimetype", mimetype) })
    }
}
