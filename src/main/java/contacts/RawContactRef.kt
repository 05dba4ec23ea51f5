package contacts

import contacts.accounts.AccountKey

/** One raw contact of a contact: its id, the source id its account gave it, and the account. */
data class RawContactRef(val rawContactId: String?, val sourceId: String?, val account: AccountKey?) {
    fun toJson() = mapOf("rawContactId" to rawContactId, "sourceId" to sourceId, "account" to account?.toJson())
}

typealias RawContactData = RawContactRef
