package app.device

import android.util.Log
import io.flutter.plugin.common.BasicMessageChannel

/** Answers a pending web API call with the session state, or with the error list when it failed. */
class SessionCallback(val reply: BasicMessageChannel.Reply<Any?>) : (Result<SessionState>) -> Unit {
  override fun invoke(result: Result<SessionState>) {
    reply.reply(result.fold({ listOf(it) }, { e ->
      listOf(e.javaClass.simpleName, e.toString(), "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
    }))
  }
}
