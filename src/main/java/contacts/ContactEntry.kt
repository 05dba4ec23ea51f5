/*
 * Gathers one contact's fields while its rows are read, then toContactData copies them into an
 * immutable ContactData. Each list is copied with toList, so rows added to this entry afterwards
 * do not change a contact that was already built.
 */
package contacts

import android.content.ContentResolver
import app.bridge.mapping.ContactAddressRow
import app.bridge.mapping.ContactEmailRow
import app.bridge.mapping.ContactEventRow
import app.bridge.mapping.ContactNoteRow
import app.bridge.mapping.ContactPhoneRow
import app.bridge.mapping.ContactPhoto
import app.bridge.mapping.ContactRelationRow
import app.bridge.mapping.ContactSocialRow
import app.bridge.mapping.ContactStructure
import app.bridge.mapping.ContactWebsiteRow
import app.bridge.mapping.Organization

/** Collects one contact's rows while the loader reads them. */
class ContactEntry(var id: String) {
    /**
     * These stay null unless a row sets them, and they pass through to ContactData as null.
     */
    var displayName: String? = null
    var photo: ContactPhoto? = null
    var structure: ContactStructure? = null
    val phones = mutableListOf<ContactPhoneRow>()
    val emails = mutableListOf<ContactEmailRow>()
    val addresses = mutableListOf<ContactAddressRow>()
    val organizations = mutableListOf<Organization>()
    val notes = mutableListOf<ContactNoteRow>()
    val websites = mutableListOf<ContactWebsiteRow>()
    val events = mutableListOf<ContactEventRow>()
    val relations = mutableListOf<ContactRelationRow>()
    val imAddresses = mutableListOf<ContactSocialRow>()
    /**
     * Like starred and lookupKey, these reach ContactData only inside AndroidData, so they are
     * dropped unless properties contains identifiers.
     */
    val rawContacts = mutableListOf<RawContactRef>()
    var starred: Boolean? = null
    var lookupKey: String? = null
    var hasPhoneNumber: Boolean? = null
    var lastContacted: Long? = null
    /**
     * This stays empty until the loader assigns it. toContactData passes it on only when
     * properties contains groups; otherwise ContactData gets null, not an empty list.
     */
    var groups: List<String> = emptyList()

    /** Android's own data (favorite, lookup key, raw contacts) is given when "identifiers" is asked for. */
    fun toContactData(properties: Set<String>, resolver: ContentResolver): ContactData = ContactData(
        id, displayName, structure, photo, phones.toList(), emails.toList(), addresses.toList(), organizations.toList(),
        websites.toList(), imAddresses.toList(), events.toList(), relations.toList(), notes.toList(),
        groups.takeIf { "groups" in properties },
        if ("identifiers" in properties) AndroidData(starred, null, null, null, AndroidIdentifiers(lookupKey, rawContacts.toList()), null) else null,
    )
}
