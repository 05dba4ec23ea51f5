/*
 * Rebuilds a ContactData from the channel's loosely typed map. Each field is read with as?, so a
 * value of the wrong type becomes null or is skipped rather than throwing. Groups and android are
 * not read and keep their null defaults.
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

/** Reads a contact that Dart sent. Missing lists are empty, and list entries that are not maps are skipped. */
object ContactParser {
    fun fromMap(map: Map<String, Any?>): ContactData {
        // A value that is not a list counts as missing. For example, phones = [map, "x", null]
        // gives one ContactPhoneRow.
        fun <T> rows(key: String, parse: (Map<*, *>) -> T): List<T> = (map[key] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().map(parse)
        // A photo map with neither byte array set becomes a null photo, not an empty ContactPhoto.
        val photo = map["photo"] as? Map<*, *>
        return ContactData(
            id = map["id"] as? String,
            displayName = map["displayName"] as? String,
            name = (map["name"] as? Map<*, *>)?.let { ContactStructure.fromJson(it) },
            photo = photo?.let { ContactPhoto(it["thumbnail"] as? ByteArray, it["fullPhoto"] as? ByteArray) }?.takeIf { it.thumbnail != null || it.fullPhoto != null },
            phones = rows("phones", ContactPhoneRow::fromJson),
            emails = rows("emails", ContactEmailRow::fromJson),
            addresses = rows("addresses", ContactAddressRow::fromJson),
            organizations = rows("organizations", Organization::fromJson),
            websites = rows("websites", ContactWebsiteRow::fromJson),
            ims = rows("socialMedias", ContactSocialRow::fromJson),
            events = rows("events", ContactEventRow::fromJson),
            relations = rows("relations", ContactRelationRow::fromJson),
            notes = rows("notes", ContactNoteRow::fromJson),
        )
    }
}
