/*
 * Drives the contacts plugin over its method channel against a real in-process contacts provider.
 * One helper plays the Dart caller, and another answers the system screens and permission dialogs
 * the plugin starts. Calls made with call wait for the reply. Calls made with begin return a
 * function that waits later, which lets a test first inspect and answer the launched screen.
 * Contacts are seeded as raw contacts with data rows, and replies are checked as maps keyed by the
 * plugin's names.
 */
package contacts

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import com.android.providers.contacts.ContactsProvider2
import com.lanvarix.MainActivity
import com.lanvarix.dart.AndroidSide
import com.lanvarix.dart.AppRunner
import com.lanvarix.dart.DartSide
import com.lanvarix.dart.DartSide.Reply
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppRunner::class)
class ContactsPluginTest {
    private val channel = "com.lanvarix/contacts"
    /**
     * Registers the platform contacts provider at its authority, so the plugin's queries and the
     * test's queries hit the same real database.
     */
    private val provider = Robolectric.setupContentProvider(ContactsProvider2::class.java, ContactsContract.AUTHORITY)
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val android = AndroidSide(controller)
    /**
     * Fails at once if the activity has no engine, since every channel call goes through it.
     */
    private val dart = DartSide(activity.flutterEngine!!)
    private val resolver = activity.contentResolver

    init {
        // JUnit builds a new instance for each test, so every test starts with both permissions
        // granted; only the denial test revokes them.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
    }

    /** Adds a contact the way the system's screens do: a raw contact and its data rows. Returns the contact id. */
    private fun addContact(vararg rows: Pair<String, Map<String, Any?>>): Long = AndroidSide.addContact(resolver, rows.map { (mimetype, values) ->
        ContentValues().apply { put("mimetype", mimetype); values.forEach { (k, v) -> if (v is ByteArray) put(k, v) else put(k, v?.toString()) } }
    })

    /**
     * Columns data2 and data3 of a structured name row hold the given name and the family name.
     */
    private fun name(given: String, family: String) = CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE to mapOf("data2" to given, "data3" to family)

    /** Runs the main looper until the plugin has started a screen (or a permission dialog) for a result. */
    private fun startedForResult(): Intent {
        // Idles up to the 4_000 limit until the Android side reports a pending screen, then fails
        // if none was started.
        dart.idleUntil(4_000) { android.waitsOnUser() }
        return android.screen() ?: error("no screen started")
    }

    /**
     * An error reply fails here with a ClassCastException rather than with an assertion.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Reply.map() = (this as Reply.Success).value as Map<String, Any?>

    @Test
    fun listsAndGetsContactsWithTheirRows() {
        // Phone type 2 is mobile, which the plugin reports as type mobile with an empty label.
        val bob = addContact(name("Bob", "Stone"), CommonDataKinds.Phone.CONTENT_ITEM_TYPE to mapOf("data1" to "555-1", "data2" to 2))
        // Email type 0 is custom, so its label text comes from data3, giving type custom with
        // label club.
        val ann = addContact(name("Ann", "Lee"), CommonDataKinds.Email.CONTENT_ITEM_TYPE to mapOf("data1" to "ann@x.org", "data2" to 0, "data3" to "club"))
        val list = (dart.call(channel, "list", mapOf("properties" to listOf("name", "phones", "emails"))) as Reply.Success).value as List<*>
        // Ids come back as strings, and the contact added second is listed first.
        assertEquals(listOf("$ann", "$bob"), list.map { (it as Map<*, *>)["id"] })
        val bobJson = list[1] as Map<*, *>
        assertEquals("Bob Stone", bobJson["displayName"])
        assertEquals("Bob", (bobJson["name"] as Map<*, *>)["given"])
        val phone = (bobJson["phones"] as List<*>).single() as Map<*, *>
        assertEquals("555-1", phone["number"])
        assertEquals(mapOf("type" to "mobile", "label" to ""), phone["label"])
        // Reads the raw contact behind the contact straight from the provider, to check the phone
        // row's metadata.
        val bobRaw = resolver.query(ContactsContract.RawContacts.CONTENT_URI, arrayOf("_id"), "contact_id = ?", arrayOf("$bob"), null)!!.use { it.moveToFirst(); it.getString(0) }
        assertEquals(bobRaw, (phone["metadata"] as Map<*, *>)["rawContactId"])

        val annJson = dart.call(channel, "get", mapOf("id" to "$ann", "properties" to listOf("emails", "identifiers"))).map()
        assertEquals(mapOf("type" to "custom", "label" to "club"), ((annJson["emails"] as List<*>).single() as Map<*, *>)["label"])
        // The lookup key is checked in the form this provider gives it: the word lookup followed
        // by the contact id.
        assertEquals("lookup$ann", ((annJson["android"] as Map<*, *>)["identifiers"] as Map<*, *>)["lookupKey"])
        // A phone filter of 555 matches the number 555-1, so only the first contact is returned.
        assertEquals(listOf("$bob"), ((dart.call(channel, "list", mapOf("properties" to listOf("name"), "filter" to mapOf("phone" to "555"))) as Reply.Success).value as List<*>).map { (it as Map<*, *>)["id"] })
        // An unknown id gives a successful reply with null, not an error.
        assertEquals(Reply.Success(null), dart.call(channel, "get", mapOf("id" to "999", "properties" to listOf("name"))))
        val elsewhere = mapOf("type" to "com.example", "name" to "other")
        // Asking for another account's rows still finds the contact, but its email list is empty.
        assertEquals(emptyList<Any>(), dart.call(channel, "get", mapOf("id" to "$ann", "properties" to listOf("emails"), "account" to elsewhere)).map()["emails"])
    }

    @Test
    fun insertsThroughTheSystemScreenAndWritesThePhoto() {
        val photo = byteArrayOf(1, 2, 3)
        // The name, a work phone and a photo thumbnail go into the extras of the insert screen
        // rather than straight into the provider.
        val reply = dart.begin(channel, "insert", mapOf("contact" to mapOf(
            "name" to mapOf("given" to "Eve", "family" to "Hart"),
            "phones" to listOf(mapOf("number" to "123", "label" to mapOf("type" to "work"))),
            "photo" to mapOf("thumbnail" to photo),
        )))
        val screen = startedForResult()
        assertEquals(Intent.ACTION_INSERT, screen.action)
        assertEquals("Eve Hart", screen.getStringExtra("name"))
        val rows = screen.getParcelableArrayListExtra("data", ContentValues::class.java)!!
        // There is one row for each given field; the lists are sorted so that the check does not
        // depend on row order.
        assertEquals(listOf(CommonDataKinds.Phone.CONTENT_ITEM_TYPE, CommonDataKinds.Photo.CONTENT_ITEM_TYPE, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE).sorted(), rows.map { it.getAsString("mimetype") }.sorted())
        // Phone type 3 is the work type.
        assertEquals(3, rows.first { it.getAsString("mimetype") == CommonDataKinds.Phone.CONTENT_ITEM_TYPE }.getAsInteger("data2"))

        // Adds a matching contact so that the URI returned as the screen's result points at a real
        // contact; the plugin answers its id and then writes the photo to it.
        val id = addContact(name("Eve", "Hart"))
        android.answerScreen(Activity.RESULT_OK, ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id))
        assertEquals(Reply.Success("$id"), reply(10_000))
        // The photo lands byte for byte in data15 of the contact's photo row.
        val stored = resolver.query(ContactsContract.Data.CONTENT_URI, arrayOf("data15"), "contact_id = ? AND mimetype = ?", arrayOf("$id", CommonDataKinds.Photo.CONTENT_ITEM_TYPE), null)!!.use { it.moveToFirst(); it.getBlob(0) }
        assertArrayEquals(photo, stored)
    }

    @Test
    fun insertReadsMissingFieldsAndCustomLabels() {
        // Each odd input shows how rows are built: blank strings and empty maps are dropped, and
        // entries that are not maps are skipped.
        dart.begin(channel, "insert", mapOf("contact" to mapOf(
            "name" to mapOf("prefix" to " "),
            "phones" to listOf(mapOf("number" to "9", "label" to mapOf("type" to "custom", "label" to "boat")), mapOf("number" to "8"), "not a row"),
            "addresses" to listOf(mapOf("city" to "Springfield", "country" to "US"), mapOf("street" to " ")),
            "organizations" to listOf(mapOf<String, Any?>()),
            "events" to listOf(mapOf("month" to 2, "day" to 9, "label" to mapOf("type" to "birthday"))),
        )))
        val screen = startedForResult()
        // A name made only of blank parts gives no name extra and no name row.
        assertNull(screen.getStringExtra("name"))
        val rows = screen.getParcelableArrayListExtra("data", ContentValues::class.java)!!.groupBy { it.getAsString("mimetype") }
        assertEquals(listOf(CommonDataKinds.Phone.CONTENT_ITEM_TYPE, CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, CommonDataKinds.Event.CONTENT_ITEM_TYPE).sorted(), rows.keys.sorted())
        // A custom label keeps its text in data3 with type 0, and a phone without a label also
        // gets type 0 but no label text.
        assertEquals(listOf(Triple("9", 0, "boat"), Triple("8", 0, null)), rows.getValue(CommonDataKinds.Phone.CONTENT_ITEM_TYPE).map { Triple(it.getAsString("data1"), it.getAsInteger("data2"), it.getAsString("data3")) })
        // The formatted address joins the given parts with a comma and a space.
        assertEquals("Springfield, US", rows.getValue(CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE).single().getAsString("data1"))
        // An event without a year is written as --MM-DD, and a birthday is type 3.
        assertEquals("--02-09" to 3, rows.getValue(CommonDataKinds.Event.CONTENT_ITEM_TYPE).single().let { it.getAsString("data1") to it.getAsInteger("data2") })
    }

    @Test
    fun insertWithoutPhotoAnswersTheIdAndCancelAnswersNull() {
        var reply = dart.begin(channel, "insert", mapOf("contact" to mapOf("name" to mapOf("given" to "Kim"))))
        var screen = startedForResult()
        val id = addContact(name("Kim", ""))
        android.answerScreen(Activity.RESULT_OK, ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id))
        assertEquals(Reply.Success("$id"), reply(10_000))

        reply = dart.begin(channel, "insert", mapOf("contact" to mapOf("name" to mapOf("given" to "Kim"))))
        screen = startedForResult()
        // Cancelling the screen answers success with null, not an error.
        android.answerScreen(Activity.RESULT_CANCELED, null)
        assertEquals(Reply.Success(null), reply(10_000))
    }

    @Test
    fun editsAndPicksThroughTheSystemScreens() {
        val id = addContact(name("Sam", "Ng"))
        val contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id)
        // Edit opens the system edit screen on the contact's URI and answers the id when the
        // result is RESULT_OK.
        var reply = dart.begin(channel, "edit", mapOf("id" to "$id"))
        var screen = startedForResult()
        assertEquals(Intent.ACTION_EDIT, screen.action)
        assertEquals(contactUri, screen.data)
        android.answerScreen(Activity.RESULT_OK, contactUri)
        assertEquals(Reply.Success("$id"), reply(10_000))

        reply = dart.begin(channel, "pick", mapOf("properties" to listOf("name")))
        screen = startedForResult()
        assertEquals(Intent.ACTION_PICK, screen.action)
        android.answerScreen(Activity.RESULT_OK, contactUri)
        // Pick answers the chosen contact, read with the requested properties, rather than just
        // its id.
        assertEquals("Sam Ng", reply(10_000).map()["displayName"])

        reply = dart.begin(channel, "pickRingtone", mapOf("type" to "alarm"))
        screen = startedForResult()
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, screen.action)
        // The type string alarm becomes RingtoneManager's alarm type in the picker intent.
        assertEquals(RingtoneManager.TYPE_ALARM, screen.getIntExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, -1))
        android.answerScreen(Activity.RESULT_OK, Uri.parse("content://media/alarm/7"))
        // The picked ringtone comes back as its URI string.
        assertEquals(Reply.Success("content://media/alarm/7"), reply(10_000))

        reply = dart.begin(channel, "pickRingtone", mapOf("type" to "ringtone"))
        startedForResult()
        android.answerScreen(Activity.RESULT_CANCELED, null)
        assertEquals(Reply.Success(null), reply(10_000))
    }

    @Test
    fun opensAUriInAnotherAppAndAnswersNull() {
        // openUri answers at once through call, without waiting on the opened app; it only starts
        // an ACTION_VIEW intent.
        assertEquals(Reply.Success(null), dart.call(channel, "openUri", mapOf("uri" to "https://example.org/a")))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://example.org/a"), opened.data)
        // View turns a contact id into that contact's URI and opens it the same way.
        assertEquals(Reply.Success(null), dart.call(channel, "view", mapOf("id" to "4")))
        assertEquals(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 4), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun answersThePermissionErrorWithoutTheContactsPermission() {
        // With both permissions revoked, a read call fails with code permission_denied and a
        // message.
        shadowOf(activity.application).denyPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        val reply = dart.call(channel, "list", mapOf("properties" to listOf("name")))
        assertEquals("permission_denied", (reply as Reply.Error).code)
        assertNotNull(reply.message)

        val asked = dart.begin(channel, "requestPermission", mapOf("readonly" to true))
        // Readonly asks only for the read permission, not the write one.
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), startedForResult().getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!.toList())
        android.answerPermissions(false)
        // Denying in the dialog answers false rather than an error.
        assertEquals(Reply.Success(false), asked(10_000))
    }

    @Test
    fun updatesAndDeletesRowsAndContacts() {
        val id = addContact(name("Lu", "Ko"), CommonDataKinds.Website.CONTENT_ITEM_TYPE to mapOf("data1" to "a.org", "data2" to 1),
            CommonDataKinds.Im.CONTENT_ITEM_TYPE to mapOf("data1" to "lu", "data5" to 3), CommonDataKinds.Relation.CONTENT_ITEM_TYPE to mapOf("data1" to "Max", "data2" to 2))
        val get = mapOf("id" to "$id", "properties" to listOf("websites", "socialMedias", "relations"))
        fun rows(contact: Map<String, Any?>, key: String) = (contact[key] as List<*>).map { it as Map<*, *> }
        val before = dart.call(channel, "get", get).map()
        val site = rows(before, "websites").single()
        val social = rows(before, "socialMedias").single()
        // The update rows are the fetched rows with some fields replaced, so they still carry the
        // ids the plugin needs to find them.
        val update = mapOf(
            "update" to mapOf("websites" to listOf(site + ("url" to "b.org") + ("label" to mapOf("type" to "custom", "label" to "shop"))), "socialMedias" to listOf(social + ("userName" to "lu2"))),
            "delete" to mapOf("relations" to rows(before, "relations")),
        )
        assertEquals(Reply.Success(null), dart.call(channel, "updateRows", update))
        val after = dart.call(channel, "get", get).map()
        // The website label becomes custom with text shop, and the social row keeps its protocol
        // because only userName changed.
        assertEquals(listOf("b.org" to mapOf("type" to "custom", "label" to "shop")), rows(after, "websites").map { it["url"] to it["label"] })
        assertEquals(listOf("lu2" to mapOf("type" to "skype", "label" to "")), rows(after, "socialMedias").map { it["userName"] to it["label"] })
        // Deleting the fetched relation rows empties the list.
        assertEquals(emptyList<Any>(), after["relations"])

        // A row given only by its url has no ids, so deleting it fails with the plugin's generic
        // error code.
        val withoutId = dart.call(channel, "updateRows", mapOf("delete" to mapOf("websites" to listOf(mapOf("url" to "b.org")))))
        assertEquals("flutter_contacts_error", (withoutId as Reply.Error).code)
        assertEquals(Reply.Success(null), dart.call(channel, "updateRows", mapOf("delete" to mapOf("websites" to rows(after, "websites"), "socialMedias" to rows(after, "socialMedias")))))
        assertEquals(listOf(emptyList<Any>(), emptyList()), dart.call(channel, "get", get).map().let { listOf(it["websites"], it["socialMedias"]) })

        val other = addContact(name("Jo", "Po"))
        // Deleting by id removes only that contact, and the other one is still there.
        assertEquals(Reply.Success(null), dart.call(channel, "delete", mapOf("ids" to listOf("$id"))))
        // A deleted contact reads like an unknown one: success with null.
        assertEquals(Reply.Success(null), dart.call(channel, "get", get))
        assertEquals("Jo Po", dart.call(channel, "get", mapOf("id" to "$other", "properties" to listOf("name"))).map()["displayName"])
    }
}
