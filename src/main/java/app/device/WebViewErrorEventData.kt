package app.device

import util.Equality

/**
 * Generated class from Pigeon that represents data sent in messages.
 */
data class WebViewErrorEventData (
  val context: String,
  val message: String
) {
  override fun equals(other: Any?): Boolean {
    if (other !is WebViewErrorEventData) {
      return false
    }
    if (this === other) {
      return true
    }
    // Compares context and message by value. hashCode below hashes the same list, so equal objects
    // share a hash.
    return Equality.deepEquals(listOf(context, message), listOf(other.context, other.message))
  }

  override fun hashCode(): Int = listOf(context, message).hashCode()
}
