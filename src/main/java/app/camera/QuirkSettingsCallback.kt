package app.camera

import quirks.QuirkSet

/**
 * Callback of the quirk-settings observer that QuirkRegistry registers; kind 0 takes each new
 * quirk set as the registry's current one.
 */
class QuirkSettingsCallback(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(settings: Any?): Any? {
        QuirkRegistry.all = settings as QuirkSet
        return Unit
    }
}
