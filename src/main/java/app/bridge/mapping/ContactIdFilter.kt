package app.bridge.mapping

object ContactIdFilter {
    fun fromJson(map: Map<*, *>): ContactDataValue = FieldSelector(4)(map) as ContactDataValue
}
