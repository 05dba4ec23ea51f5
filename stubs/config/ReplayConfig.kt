// Stands in for PostHog's config as session replay reads it (renamed): the SDK name and the clock.
package config

open class ReplayConfig {
    @JvmField
    var sdkName: String = "posthog-android"

    @JvmField
    var timeProvider: TimeProvider = TimeProvider.System
}
