package app.bridge.mapping

/** Builds a ContactDataValue from its JSON map. */
object ContactDataValueFactory {
    fun fromJson(map: Map<*, *>): ContactDataValue = FieldSelector(4)(map) as ContactDataValue
}
