/*
 * Copies cursor rows into a ContactEntry. read takes the contacts-table summary columns. readBasic
 * takes one data-table row, whose generic data1 to data15 columns mean different things per
 * mimetype. Type columns become label names through a TypeMap. List fields grow by one per row,
 * while the name and nickname rows merge into one structure. Calling readBasic for every data row
 * of a contact therefore builds the whole entry.
 */
package contacts.readers

import A5.ContactValueLabel
import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.Contacts
import app.bridge.labels.TypeMap
import app.bridge.labels.AddressTypeMap
import app.bridge.labels.EmailTypeMap
import app.bridge.labels.EventTypeMap
import app.bridge.labels.ImTypeMap
import app.bridge.labels.PhoneTypeMap
import app.bridge.labels.RelationTypeMap
import app.bridge.labels.WebsiteTypeMap
import app.bridge.mapping.ContactAddressRow
import app.bridge.mapping.ContactDataValue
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
import contacts.ContactEntry
import contacts.cursors.CursorUtils

object ContactFieldReader {
    /** Fills the entry from a row of the contacts table. */
    fun read(cursor: Cursor, properties: Set<String>, entry: ContactEntry) {
        // A null column keeps the earlier value, so a cursor lacking a column never erases it.
        entry.displayName = CursorUtils.getString(cursor, Contacts.DISPLAY_NAME) ?: entry.displayName
        entry.lookupKey = CursorUtils.getString(cursor, Contacts.LOOKUP_KEY) ?: entry.lookupKey
        // Any nonzero value means true. A missing column leaves the flag as it was.
        CursorUtils.getLong(cursor, Contacts.STARRED)?.let { entry.starred = it != 0L }
        CursorUtils.getLong(cursor, Contacts.HAS_PHONE_NUMBER)?.let { entry.hasPhoneNumber = it != 0L }
    }

    /** Adds one row of the data table to the entry, by its mimetype; rows of other mimetypes are skipped. */
    fun readBasic(cursor: Cursor, properties: Set<String>, entry: ContactEntry) {
        fun s(column: String) = CursorUtils.getString(cursor, column)
        // Custom label text is kept only when the name is "custom". For example, a null type gives
        // ("custom", data3 or ""), while a typed row gives (nameOf(type), "").
        fun label(map: TypeMap, typeColumn: String = "data2", labelColumn: String = "data3"): ContactValueLabel {
            val type = CursorUtils.getLong(cursor, typeColumn)?.toInt()
            val name = if (type == null) "custom" else map.nameOf(type)
            return ContactValueLabel(name, if (name == "custom") s(labelColumn) ?: "" else "")
        }
        // Each value carries its data row _id and raw_contact_id.
        val metadata = ContactDataValue(s("_id"), s("raw_contact_id"))
        when (s("mimetype")) {
            // The structured name reuses any nickname already read, so the order of the name and
            // nickname rows doesn't matter.
            CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE -> entry.structure = ContactStructure(s("data1"), s("data2"), s("data3"), s("data5"), s("data4"), s("data6"),
                s("data7"), s("data8"), s("data9"), entry.structure?.nickname, metadata)
            // When no name row has been read yet, the nickname is copied into a default
            // ContactStructure.
            CommonDataKinds.Nickname.CONTENT_ITEM_TYPE -> entry.structure = (entry.structure ?: ContactStructure()).copy(nickname = s("data1"))
            CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> entry.phones.add(ContactPhoneRow(s("data1") ?: "", label(PhoneTypeMap), metadata))
            CommonDataKinds.Email.CONTENT_ITEM_TYPE -> entry.emails.add(ContactEmailRow(s("data1") ?: "", label(EmailTypeMap), metadata))
            CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE -> entry.addresses.add(ContactAddressRow(s("data1"), s("data4"), s("data5"), s("data6"), s("data7"), s("data8"), s("data9"), s("data10"), label(AddressTypeMap), metadata))
            CommonDataKinds.Organization.CONTENT_ITEM_TYPE -> entry.organizations.add(Organization(s("data1"), s("data4"), s("data5"), s("data7"), s("data8"), s("data9"), s("data6"), metadata))
            CommonDataKinds.Website.CONTENT_ITEM_TYPE -> entry.websites.add(ContactWebsiteRow(s("data1") ?: "", label(WebsiteTypeMap), metadata))
            // IM rows take their label from data5 and data6, the protocol columns, rather than the
            // type columns.
            CommonDataKinds.Im.CONTENT_ITEM_TYPE -> entry.imAddresses.add(ContactSocialRow(s("data1") ?: "", label(ImTypeMap, "data5", "data6"), metadata))
            CommonDataKinds.Relation.CONTENT_ITEM_TYPE -> entry.relations.add(ContactRelationRow(s("data1") ?: "", label(RelationTypeMap), metadata))
            // Note rows with null text add nothing.
            CommonDataKinds.Note.CONTENT_ITEM_TYPE -> s("data1")?.let { entry.notes.add(ContactNoteRow(it, metadata)) }
            // The photo bytes come from data15; a null blob leaves the photo unchanged.
            CommonDataKinds.Photo.CONTENT_ITEM_TYPE -> CursorUtils.getBlob(cursor, "data15")?.let { entry.photo = ContactPhoto(it) }
            CommonDataKinds.Event.CONTENT_ITEM_TYPE -> {
                // yyyy-MM-dd, or --MM-dd without a year; other forms are skipped.
                val match = Regex("""(\d{4}|-)-(\d{1,2})-(\d{1,2})""").matchEntire(s("data1") ?: "") ?: return
                // For "1990-05-07" this gives "1990", "05" and "07". For "--05-07" the first group
                // is "-".
                val (year, month, day) = match.destructured
                // toIntOrNull turns the "-" of a yearless date into a null year.
                entry.events.add(ContactEventRow(year.toIntOrNull(), month.toInt(), day.toInt(), label(EventTypeMap), metadata))
            }
        }
    }
}
