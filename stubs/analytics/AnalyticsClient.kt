// Stands in for the PostHog client (renamed): its lock, flag-reload state and config.
package analytics

import config.ReplayConfig

class AnalyticsClient(@JvmField val config: ReplayConfig?) {
    @JvmField
    val lock = Any()

    @JvmField
    var flagReloadPending = false

    @JvmField
    var lastFlagReloadMillis: Long? = null
}
