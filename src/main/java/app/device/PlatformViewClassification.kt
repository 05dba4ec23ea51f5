/*
 * Carries one platform view's id, its ViewType and a mask flag as a message payload. asList gives
 * the fields in declaration order, and equality and hashing are both derived from that list, so
 * they stay consistent.
 */
package app.device

import kotlin.collections.listOf
import util.Equality

/** Generated class from Pigeon that represents data sent in messages. */
data class PlatformViewClassification (
  val platformViewId: Long,
  val viewClass: ViewType,
  val alwaysMask: Boolean
 ) {
  fun asList(): List<Any?> {
    return listOf(
      platformViewId,
      viewClass,
      alwaysMask,
    )
  }

  override fun equals(other: Any?): Boolean {
    if (other !is PlatformViewClassification) {
      return false
    }
    if (this === other) {
      return true
    }
    return Equality.deepEquals(asList(), other.asList())
  }

  override fun hashCode(): Int = asList().hashCode()
}
