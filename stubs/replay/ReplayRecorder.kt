// Stands in for PostHog's replay recorder (renamed): whether it is enabled, its config, and safe view checks.
package replay

import android.content.Context
import android.view.View
import config.ReplayConfig
import kotlinx.coroutines.flow.MutableStateFlow
import tasks.ViewTask
import threading.MainHandler

open class ReplayRecorder(@JvmField val context: Context?, private val replayConfig: ReplayConfig, @JvmField val handler: MainHandler?) {
    @JvmField
    val enabled = MutableStateFlow(true)

    open val config: ReplayConfig
        get() = replayConfig

    fun runSafely(task: ViewTask): Any? = try {
        task.invoke()
    } catch (e: Throwable) {
        null
    }

    fun isAnimating(view: View): Boolean = view.animation?.let { it.hasStarted() && !it.hasEnded() } ?: false
}
