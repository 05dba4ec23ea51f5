package app.device

import util.Equality

/** Generated class from Pigeon that represents data sent in messages. */
data class AppInfoData (
  val packageName: String,
  val versionName: String,
  val versionCode: String
) {
  fun asList(): List<Any?> = listOf(packageName, versionName, versionCode)

  override fun equals(other: Any?): Boolean =
    other is AppInfoData && (this === other || Equality.deepEquals(asList(), other.asList()))

  override fun hashCode(): Int = asList().hashCode()
}
