// Stands in for PostHog's system events (renamed).
package analytics

enum class SystemEvent(private val event: String) {
    FEATURE_FLAG_CALLED("\$feature_flag_called"),
    SNAPSHOT("\$snapshot");

    fun eventName(): String = event
}
