/*
 * Carries a message received from a web view: the platform view id, an identity hash, the data
 * string and its receive time in milliseconds. Equality and hashing are both derived from asList.
 */
package app.device

import util.Equality

/**
 * Generated class from Pigeon that represents data sent in messages.
 */
data class WebViewMessageEventData (
  val platformViewId: Long,
  val webViewIdentityHash: Long,
  val data: String,
  val receivedAtMs: Long
 ) {
  fun asList(): List<Any?> {
    return listOf(
      platformViewId,
      webViewIdentityHash,
      data,
      receivedAtMs,
    )
  }

  override fun equals(other: Any?): Boolean {
    if (other !is WebViewMessageEventData) {
      return false
    }
    if (this === other) {
      return true
    }
    return Equality.deepEquals(asList(), other.asList())
  }

  override fun hashCode(): Int = asList().hashCode()
}
