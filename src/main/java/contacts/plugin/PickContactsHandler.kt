/*
 * Keeps the call's Result and requested properties, then starts the system contact picker. The
 * reply is not sent here but once the activity result arrives for requestCode.
 */
package contacts.plugin

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import app.base.BaseMethodHandler
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ExecutorService

/** Opens the system contact picker; the picked contact is loaded with the properties asked for. */
class PickContactsHandler(context: Context, executor: ExecutorService) : BaseMethodHandler(context, executor) {
    var activityBinding: ActivityPluginBinding? = null
    /**
     * Only one pending pick is held. A second pick started before the first returns replaces both
     * this Result and selected.
     */
    var pendingResult: MethodChannel.Result? = null
    var requestCode: Int = 0
    var selected: Set<String> = emptySet()

    override fun handle(call: MethodCall, result: MethodChannel.Result) {
        // Without an activity, the call is answered with an error at once and nothing is stored.
        val activity = activityBinding?.activity ?: return replyError(result, "No activity available", "flutter_contacts_error", null)
        selected = call.argument<List<String>>("properties").orEmpty().toSet()
        pendingResult = result
        mainHandler.post { activity.startActivityForResult(Intent(Intent.ACTION_PICK).setType(ContactsContract.Contacts.CONTENT_TYPE), requestCode) }
    }
}
