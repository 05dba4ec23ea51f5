/*
 * Opens content in another app on the main thread. "openUri" posts an ActionRunnable with the
 * parsed URI. Any other method posts a DispatchRunnable with an ACTION_VIEW intent for one
 * contact.
 */
package contacts.plugin

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import app.async.ActionRunnable
import app.base.BaseMethodHandler
import app.tasks.DispatchRunnable
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ExecutorService

/** Opens a URI, or a contact in the contacts app, in another app and answers null. */
class UriLauncher(context: Context, executor: ExecutorService) : BaseMethodHandler(context, executor) {
    var activityBinding: ActivityPluginBinding? = null
    /**
     * The getter throws IllegalStateException when no binding is set. Because handle reads it
     * before posting, that failure happens on the calling thread.
     */
    val activity: Activity get() = checkNotNull(activityBinding) { "No activity available" }.activity

    override fun handle(call: MethodCall, result: MethodChannel.Result) {
        if (call.method == "openUri") {
            // A missing "uri" argument is passed on as null rather than parsed.
            mainHandler.post(ActionRunnable(4, activity, call.argument<String>("uri")?.let(Uri::parse), this, result))
        } else {
            // The id must be present and numeric: a missing id throws NullPointerException and a
            // non-number throws NumberFormatException. For example, id "42" yields the Contacts
            // CONTENT_URI with /42 appended.
            val uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, call.argument<String>("id")!!.toLong())
            mainHandler.post(DispatchRunnable(this, Intent(Intent.ACTION_VIEW, uri), result, 9))
        }
    }
}
