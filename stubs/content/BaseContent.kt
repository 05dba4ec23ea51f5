// Stands in for Ktor's outgoing content (renamed): its own headers.
package content

open class BaseContent(private val headers: List<http.HeaderEntry> = emptyList()) {
    fun headers(): List<http.HeaderEntry> = headers
}
