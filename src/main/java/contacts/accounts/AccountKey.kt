package contacts.accounts

/** An account of the contacts provider: its type (such as "com.google") and name. */
data class AccountKey(val type: String, val name: String) {
    fun toJson() = mapOf("type" to type, "name" to name)

    companion object {
        fun fromJson(map: Map<*, *>?): AccountKey? {
            val type = map?.get("type") as? String
            val name = map?.get("name") as? String
            return if (type != null && name != null) AccountKey(type, name) else null
        }
    }
}
