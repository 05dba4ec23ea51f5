// Stands in for PostHog's push-token manager (renamed): the pending unregistration, the current registration and the API.
package api

class PushTokenManager(@JvmField val sdk: Sdk, @JvmField val api: Api, @JvmField val config: Config) {
    @JvmField
    var isClosed = false

    @JvmField
    var pending: PushTokenRecord? = null

    @JvmField
    var current: PushTokenRecord? = null

    fun pendingUnregistration(): PushTokenRecord? = pending

    fun registration(): PushTokenRecord? = current

    fun clearPending(record: PushTokenRecord) {
        if (pending == record) pending = null
    }

    class Sdk(@JvmField val identity: Identity)

    fun interface Identity {
        fun distinctId(): String
    }

    fun interface Api {
        fun pushTokenRequest(method: String, distinctId: String, deviceToken: String, appId: String, bearerToken: String?)
    }

    class Config(@JvmField val logger: com.posthog.internal.PostHogLogger)
}
