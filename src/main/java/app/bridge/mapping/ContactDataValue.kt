package app.bridge.mapping

/** Where a row lives in the contacts provider: its data row id and its raw contact id. */
data class ContactDataValue(val dataId: String?, val rawContactId: String?) {
    fun toJson(): Map<String, Any?> = mapOf("dataId" to dataId, "rawContactId" to rawContactId)

    companion object
}
