// Stands in for Ktor's default headers (renamed).
package http

object HeaderNames {
    @JvmField
    val DEFAULT = listOf(HeaderEntry("Accept-Charset", "UTF-8"), HeaderEntry("Accept", "*/*"))
}
