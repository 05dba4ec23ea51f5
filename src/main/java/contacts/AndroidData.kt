package contacts

/**
 * Data about a contact from Android.
 */
data class AndroidData(
    val isFavorite: Boolean?,
    val customRingtone: String?,
    val sendToVoicemail: Boolean?,
    val lastUpdatedTimestamp: Long?,
    val identifiers: AndroidIdentifiers?,
    val debugData: Map<String, String>?
)
