package contacts.plugin

import android.net.Uri
import app.contacts.loader.ContactsLoader
import io.flutter.plugin.common.MethodChannel

/** Loads the picked contact (kind 0, the only kind) with the selected properties and answers with it, or null. */
class PickedContactRunnable(
    val selected: Set<String>,
    val handler: PickContactsHandler,
    val result: MethodChannel.Result,
    val contactId: String,
    val uri: Uri,
    val kind: Int,
) : Runnable {
    override fun run() {
        try {
            val contact = ContactsLoader.queryContact(handler.context.contentResolver, contactId, selected, null, null, false)
            handler.replyResult(result, contact?.toJson())
        } catch (t: Throwable) {
            handler.replyError(result, t.message, handler.errorCode(t), null)
        }
    }
}
