package app.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.async.ActionRunnable
import channel.ResultWrapper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ExecutorService

/** Runs each call on the executor and replies on the main thread. */
abstract class BaseMethodHandler(val context: Context, val executor: ExecutorService) : MethodChannel.MethodCallHandler {
    val mainHandler = Handler(Looper.getMainLooper())

    /** A SecurityException (the contacts permission is missing) answers with permissionErrorCode(). */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        executor.execute {
            try {
                handle(call, result)
            } catch (t: Throwable) {
                replyError(result, "Failed to handle ${call.method}: ${t.message ?: t.javaClass.simpleName}", errorCode(t), null)
            }
        }
    }

    open fun handle(call: MethodCall, result: MethodChannel.Result) = result.notImplemented()

    open fun permissionErrorCode() = "permission_denied"

    /** The error code that a failure answers with. */
    fun errorCode(t: Throwable) = if (t is SecurityException) permissionErrorCode() else "flutter_contacts_error"

    fun replyResult(result: MethodChannel.Result?, value: Any?) {
        mainHandler.post { result?.success(value) }
    }

    fun replyError(result: MethodChannel.Result, message: String?, code: String, details: Any?) {
        mainHandler.post(ActionRunnable(12, ResultWrapper(result), code, message, details))
    }
}
