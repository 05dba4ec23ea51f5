/*
 * Holds one contact as it is sent across the channel, and toJson flattens it into nested maps and
 * lists of maps. Every row list defaults to empty, and groups and android default to null, so a
 * contact built from only id, displayName, name and photo serializes its lists as empty lists and
 * those two keys as null.
 */
package contacts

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

/** A contact as Dart sees it. */
data class ContactData(
    val id: String?,
    val displayName: String?,
    val name: ContactStructure?,
    val photo: ContactPhoto?,
    val phones: List<ContactPhoneRow> = emptyList(),
    val emails: List<ContactEmailRow> = emptyList(),
    val addresses: List<ContactAddressRow> = emptyList(),
    val organizations: List<Organization> = emptyList(),
    val websites: List<ContactWebsiteRow> = emptyList(),
    val ims: List<ContactSocialRow> = emptyList(),
    val events: List<ContactEventRow> = emptyList(),
    val relations: List<ContactRelationRow> = emptyList(),
    val notes: List<ContactNoteRow> = emptyList(),
    val groups: List<String>? = null,
    val android: AndroidData? = null,
) {
    /**
     * Each key is written even when its value is null. Keys follow the field names except ims,
     * which goes out as socialMedias, the same key that ContactParser reads it from.
     */
    fun toJson(): Map<String, Any?> = mapOf(
        "id" to id, "displayName" to displayName, "name" to name?.toJson(), "photo" to photo?.toJson(),
        "phones" to phones.map { it.toJson() }, "emails" to emails.map { it.toJson() }, "addresses" to addresses.map { it.toJson() },
        "organizations" to organizations.map { it.toJson() }, "websites" to websites.map { it.toJson() }, "socialMedias" to ims.map { it.toJson() },
        "events" to events.map { it.toJson() }, "relations" to relations.map { it.toJson() }, "notes" to notes.map { it.toJson() },
        "groups" to groups,
        "android" to android?.let {
            // A missing identifiers object gives a null identifiers entry, not an empty map.
            mapOf("isFavorite" to it.isFavorite, "identifiers" to it.identifiers?.let { ids -> mapOf("lookupKey" to ids.lookupKey, "rawContacts" to ids.rawContacts.map { r -> r.toJson() }) })
        },
    )
}
