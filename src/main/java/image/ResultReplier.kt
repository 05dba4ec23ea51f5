/*
 * Guards a Flutter MethodChannel result so it is answered at most once, posting the answer to the
 * main looper through a shared Handler; the companion also keeps a shared pool of eight threads.
 */
package image

import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.MethodChannel
import java.io.Serializable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class ResultReplier(result: MethodChannel.Result?) {
    var result: MethodChannel.Result?

    var replied: Boolean = false

    // Delivers the reply only once, on the main thread
    fun reply(value: Serializable?) {
        if (replied) {
            return
        }
        replied = true
        // Clearing result before posting drops this object's reference to it.
        val pending = this.result
        this.result = null
        mainHandler.post(ReplyRunnable(pending, value, 0))
    }

    init {
        this.result = result
    }

    companion object {
        @JvmField
        val mainHandler = Handler(Looper.getMainLooper())

        @JvmField
        val executor: ExecutorService = Executors.newFixedThreadPool(8)
    }
}
