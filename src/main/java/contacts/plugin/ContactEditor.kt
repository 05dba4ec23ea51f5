/*
 * Handles the edit call: it keeps the caller's Result in pendingResult, builds the contact's URI
 * from the id argument and posts a DispatchRunnable to the main thread.
 */
package contacts.plugin

import android.content.ContentUris
import android.content.Context
import android.provider.ContactsContract
import app.base.BaseMethodHandler
import app.tasks.DispatchRunnable
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ExecutorService

/** Opens a contact in the system's edit screen; ActivityResultDispatcher answers with the id that comes back. */
class ContactEditor(context: Context, executor: ExecutorService) : BaseMethodHandler(context, executor) {
    var activityBinding: ActivityPluginBinding? = null
    var pendingResult: MethodChannel.Result? = null
    var requestCode: Int = 0

    override fun handle(call: MethodCall, result: MethodChannel.Result) {
        // With no activity, it answers with the error at once and stores nothing.
        val activity = activityBinding?.activity ?: return replyError(result, "No activity available", "flutter_contacts_error", null)
        pendingResult = result
        // A missing or non-numeric id throws here, after pendingResult has already been set.
        val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, call.argument<String>("id")!!.toLong())
        mainHandler.post(DispatchRunnable(activity, uri, this, 7))
    }
}
