// Stands in for PostHog's push-token registration record (renamed).
package api

data class PushTokenRecord(private val distinctId: String, private val deviceToken: String, private val appId: String) {
    fun distinctId() = distinctId

    fun deviceToken() = deviceToken

    fun appId() = appId
}
