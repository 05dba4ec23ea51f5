package app.device

import util.Equality

/** Generated class from Pigeon that represents data sent in messages. */
data class UrlFilterDto (
  val url: String,
  val pattern: StringMatchMode
) {
  override fun equals(other: Any?): Boolean {
    if (other !is UrlFilterDto) {
      return false
    }
    if (this === other) {
      return true
    }
    // Compares url and pattern by value. hashCode below hashes the same list, so the two stay
    // consistent.
    return Equality.deepEquals(listOf(url, pattern), listOf(other.url, other.pattern))
  }

  override fun hashCode(): Int = listOf(url, pattern).hashCode()
}
