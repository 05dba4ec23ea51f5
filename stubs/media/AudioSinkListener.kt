// Stands in for a URL value (renamed): its text and scheme.
package media

class AudioSinkListener(@JvmField val url: String, @JvmField val scheme: Scheme) {
    enum class Scheme { http, https }
}
