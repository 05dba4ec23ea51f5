/*
 * Carries the mask and unmask selectors, two capture flags and the allowed and disallowed URL
 * filters as one message payload. asList fixes the field order, and equality and hashing both work
 * on that list.
 */
package app.device

import util.Equality

/** Generated class from Pigeon that represents data sent in messages. */
data class WebViewInjectionConfig (
  val maskSelectors: List<String>,
  val unmaskSelectors: List<String>,
  val maskContent: Boolean,
  val disableCapture: Boolean,
  val allowedUrls: List<UrlFilterDto>,
  val disallowedUrls: List<UrlFilterDto>
 ) {
  fun asList(): List<Any?> {
    return listOf(
      maskSelectors,
      unmaskSelectors,
      maskContent,
      disableCapture,
      allowedUrls,
      disallowedUrls,
    )
  }

  override fun equals(other: Any?): Boolean {
    if (other !is WebViewInjectionConfig) {
      return false
    }
    if (this === other) {
      return true
    }
    // hashCode uses the same list, and List.hashCode is content-based even for the nested lists,
    // so configs equal here also hash alike.
    return Equality.deepEquals(asList(), other.asList())
  }

  override fun hashCode(): Int = asList().hashCode()
}
