// Stands in for PostHog's request bodies (renamed); tag 9 writes the payload as JSON.
package requests

import api.ApiSender
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

class BodyWriter(@JvmField val sender: ApiSender, @JvmField val payload: Any?, @JvmField val url: String, @JvmField val tag: Int) : RequestBody() {
    override fun contentType() = "application/json; charset=utf-8".toMediaType()

    override fun writeTo(sink: BufferedSink) {
        val writer = sink.outputStream().writer(Charsets.UTF_8)
        sender.config.serializer().gson.toJson(payload, writer)
        writer.flush()
    }
}
