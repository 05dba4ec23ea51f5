// Stands in for PostHog's log record (renamed).
package logs

class EventRecord(
    @JvmField val body: String,
    @JvmField val severity: Severity,
    @JvmField val timeUnixNano: Long,
    @JvmField val observedTimeUnixNano: Long,
    @JvmField val distinctId: String? = null,
    @JvmField val sessionId: String? = null,
    @JvmField val screenName: String? = null,
    @JvmField val appState: String? = null,
    @JvmField val featureFlags: Map<String, Any?> = emptyMap(),
    @JvmField val attributes: Map<String, Any?> = emptyMap(),
    @JvmField val traceId: String? = null,
    @JvmField val spanId: String? = null,
    @JvmField val flags: Number? = null,
) {
    enum class Severity(private val number: Int) {
        DEBUG(5), INFO(9), WARN(13), ERROR(17);

        fun number() = number

        fun text() = name
    }
}
