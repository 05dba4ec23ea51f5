// Stands in for Ktor's HeadersBuilder (renamed): collects headers.
package http

class HeadersBuilder {
    @JvmField
    val entries = ArrayList<HeaderEntry>()

    fun appendAll(header: HeaderEntry) {
        entries.add(header)
    }

    fun appendAll(headers: List<HeaderEntry>) {
        entries.addAll(headers)
    }
}
