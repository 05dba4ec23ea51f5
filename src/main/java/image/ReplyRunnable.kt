package image

import io.flutter.plugin.common.MethodChannel
import java.io.Serializable

/** Answers a compression call with its value; posted to the main thread by ResultReplier. */
class ReplyRunnable(private val result: MethodChannel.Result?, private val value: Serializable?, private val tag: Int) : Runnable {
    override fun run() {
        result?.success(value)
    }
}
