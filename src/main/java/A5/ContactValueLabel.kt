package A5

/** A row's label: a known type name such as "mobile", or "custom" with its own label text. */
data class ContactValueLabel(val type: String, val label: String = "") {
    fun toJson(): Map<String, Any?> = mapOf("type" to type, "label" to label)

    companion object
}
