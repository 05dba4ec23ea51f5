package contacts

import android.content.ContentProviderOperation
import android.provider.ContactsContract
import app.bridge.mapping.ContactDataValue

object ContactsUtil {
    /** The row's data id; a row without one can't be changed, so this throws. */
    fun requireDataId(metadata: ContactDataValue?, kind: String): String =
        metadata?.dataId ?: throw IllegalStateException("Cannot delete $kind without dataId in metadata")

    fun newDeleteOperation(dataId: String): ContentProviderOperation =
        ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI).withSelection("_id = ?", arrayOf(dataId)).build()
}
