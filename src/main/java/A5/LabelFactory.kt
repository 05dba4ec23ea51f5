package A5

object LabelFactory {
    /** A missing type reads as "custom", a missing label as "". */
    fun fromJson(map: Map<*, *>): ContactValueLabel =
        ContactValueLabel(map["type"] as? String ?: "custom", map["label"] as? String ?: "")
}
