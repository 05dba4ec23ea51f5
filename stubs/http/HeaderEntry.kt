// Stands in for a Ktor header (renamed): one name and value.
package http

data class HeaderEntry(@JvmField val name: String, @JvmField val value: String)
