package contacts

/**
 * Identifiers for a contact: its lookup key and its raw contacts.
 */
data class AndroidIdentifiers(val lookupKey: String?, val rawContacts: List<RawContactData>)
