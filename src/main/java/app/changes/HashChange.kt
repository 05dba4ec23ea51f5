package app.changes

/** One key whose content changed between two checks. */
data class HashChange(val type: ChangeType, val key: String)
