/*
 * Holds the process-wide QuirkSet in a volatile field and, when the object first loads, registers
 * a quirk-settings observer on the default executor; getQuirk throws
 * UninitializedPropertyAccessException until all is set.
 */
package app.camera

import executors.ListenableFutures
import quirks.DeviceQuirk
import quirks.QuirkObserver
import quirks.QuirkSet
import quirks.QuirkSettingsHolder

object QuirkRegistry {
    @Volatile
    lateinit var all: QuirkSet

    init {
        QuirkSettingsHolder.instance.observable.addObserver(
            ListenableFutures.defaultExecutor(),
            QuirkObserver(QuirkSettingsCallback(0), 1)
        )
    }

    @JvmStatic
    fun getQuirk(quirkClass: Class<out DeviceQuirk>): DeviceQuirk? {
        return all.get(quirkClass)
    }
}
