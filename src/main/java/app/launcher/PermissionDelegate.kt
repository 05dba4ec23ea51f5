/*
 * Checks the contacts permissions and, when any is missing, asks for them through the attached
 * activity, then answers Dart once the permission result comes back.
 */
package app.launcher

import android.content.Context
import android.content.pm.PackageManager
import app.base.BaseMethodHandler
import app.permissions.Permissions
import app.tasks.DispatchRunnable
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

/** Asks for the contacts permissions (only READ_CONTACTS when readonly) and answers whether all were granted. */
class PermissionDelegate(context: Context, executor: java.util.concurrent.ExecutorService) : BaseMethodHandler(context, executor), PluginRegistry.RequestPermissionsResultListener {
    var activityBinding: ActivityPluginBinding? = null
    var pendingResult: MethodChannel.Result? = null
    /**
     * Only a permission result with this code answers pendingResult; it stays 0 unless set from
     * outside.
     */
    var requestCode: Int = 0

    override fun handle(call: MethodCall, result: MethodChannel.Result) {
        // When readonly is true, WRITE_CONTACTS is dropped; when it is false or missing, both
        // permissions are asked for.
        val permissions = listOfNotNull("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS".takeIf { call.argument<Boolean>("readonly") != true })
        // If all are already granted, the call answers true at once without asking the user.
        if (permissions.all { Permissions.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) return replyResult(result, true)
        // With no attached activity nothing can be asked, so the call fails at once.
        val activity = activityBinding?.activity ?: return replyError(result, "No activity available", "flutter_contacts_error", null)
        pendingResult = result
        mainHandler.post(DispatchRunnable(activity, permissions.toTypedArray(), this, 10))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        if (requestCode != this.requestCode) return false
        // An empty grant array, as when the request is interrupted, answers false.
        pendingResult?.let { replyResult(it, grantResults.isNotEmpty() && grantResults.all { r -> r == PackageManager.PERMISSION_GRANTED }) }
        pendingResult = null
        return true
    }
}
