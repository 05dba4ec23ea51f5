// Stands in for PostHog's API client (renamed): its config and host, and requests sent through OkHttp.
package api

import com.posthog.internal.PostHogSerializer
import okhttp3.OkHttpClient
import okhttp3.Request
import requests.BodyWriter

class ApiSender(@JvmField val config: Config, private val host: String, private val client: OkHttpClient = OkHttpClient()) {
    class Config(@JvmField val sdkName: String, @JvmField val sdkVersion: String, @JvmField val apiKey: String, private val serializer: PostHogSerializer) {
        fun serializer(): PostHogSerializer = serializer
    }

    fun host(): String = host

    fun buildRequest(url: String, method: String, body: BodyWriter): Request = Request.Builder().url(url).method(method, body).build()

    fun execute(request: Request, retry: Boolean) {
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw BooleanRecord(response.code, response.message)
        }
    }
}
