/*
 * Starts the ringtone pick from the attached activity and keeps the call's result until the pick
 * answers it.
 */
package app.ringtone

import android.content.Context
import app.async.ActionRunnable
import app.base.BaseMethodHandler
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ExecutorService

/** Opens the system ringtone picker; the picked ringtone's URI comes back through ActivityResultDispatcher. */
class RingtonePickHandler(context: Context, executor: ExecutorService) : BaseMethodHandler(context, executor) {
    var activityBinding: ActivityPluginBinding? = null
    var pendingResult: MethodChannel.Result? = null
    var requestCode: Int = 0

    override fun handle(call: MethodCall, result: MethodChannel.Result) {
        // Without an attached activity the call fails at once.
        val activity = activityBinding?.activity ?: return replyError(result, "No activity available", "flutter_contacts_error", null)
        pendingResult = result
        // Posts kind 9 with the activity, this handler, the type argument and the call to the main
        // thread.
        mainHandler.post(ActionRunnable(9, activity, this, call.argument<String>("type"), call))
    }
}
