/*
 * Builds the column lists and mimetype filters that the contact loader's queries use, from the set
 * of property names that Dart requests.
 */
package app.contacts.loader

import android.provider.ContactsContract.CommonDataKinds
import android.provider.ContactsContract.Contacts

/** The columns and data mimetypes that the requested properties need. */
object ContactProjections {
    /**
     * Maps property names to the data-row mimetypes they read; "name" covers both structured names
     * and nicknames. A name that is not in this map adds no mimetype.
     */
    private val mimeTypes = mapOf(
        "name" to listOf(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, CommonDataKinds.Nickname.CONTENT_ITEM_TYPE),
        "phones" to listOf(CommonDataKinds.Phone.CONTENT_ITEM_TYPE),
        "emails" to listOf(CommonDataKinds.Email.CONTENT_ITEM_TYPE),
        "addresses" to listOf(CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE),
        "organizations" to listOf(CommonDataKinds.Organization.CONTENT_ITEM_TYPE),
        "websites" to listOf(CommonDataKinds.Website.CONTENT_ITEM_TYPE),
        "socialMedias" to listOf(CommonDataKinds.Im.CONTENT_ITEM_TYPE),
        "events" to listOf(CommonDataKinds.Event.CONTENT_ITEM_TYPE),
        "relations" to listOf(CommonDataKinds.Relation.CONTENT_ITEM_TYPE),
        "notes" to listOf(CommonDataKinds.Note.CONTENT_ITEM_TYPE),
        "photo" to listOf(CommonDataKinds.Photo.CONTENT_ITEM_TYPE),
    )

    /**
     * properties is not read here; only withPhoto changes the columns, by adding the thumbnail URI
     * column.
     */
    fun contactsProjection(withPhoto: Boolean, properties: Set<String>): Array<String> =
        listOfNotNull(Contacts._ID, Contacts.DISPLAY_NAME, Contacts.LOOKUP_KEY, Contacts.STARRED, Contacts.HAS_PHONE_NUMBER,
            Contacts.PHOTO_THUMBNAIL_URI.takeIf { withPhoto }).toTypedArray()

    /**
     * Example: {"name", "phones", "foo"} gives three mimetypes, two for "name", one for "phones"
     * and none for "foo"; the set drops duplicates.
     */
    fun requiredMimeTypes(properties: Set<String>): Set<String> = properties.flatMap { mimeTypes[it].orEmpty() }.toSet()

    /** data15 holds the photo's bytes, so it is read only when the photo is asked for. */
    fun dataProjection(properties: Set<String>): List<String> =
        listOf("contact_id", "raw_contact_id", "_id", "mimetype") + (1..10).map { "data$it" } + listOfNotNull("data15".takeIf { "photo" in properties })
}
