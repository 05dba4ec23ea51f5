/*
 * Installs a fake contacts provider and checks the change events the app streams to Dart on
 * app.changes/events. The provider serves the companion rows map. Each test instance refills that
 * map, registers the provider under the contacts authority, then edits rows and notifies the
 * contacts URI so that the app queries again and sends a diff. changes(n) decodes the n-th event's
 * JSON array into "TYPE key" strings, and events() counts how many events were sent.
 */
package com.lanvarix

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import com.lanvarix.dart.DartSide
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangeWatcherTest {
    /** The contacts provider: rows of id and display name. */
    open class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Projection, selection and sort are ignored. Rows come out in the map's insertion order,
         * which is why rows is a linked map.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor? =
            MatrixCursor(arrayOf("_id", "display_name")).apply { rows.forEach { (id, name) -> addRow(arrayOf(id, name)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** A contacts provider that the app may not read. */
    class Denied : Contacts() {
        /**
         * Every query throws SecurityException, as the platform does without the contacts
         * permission. Its message reaches Dart after the permission_denied code.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor? =
            throw SecurityException("no READ_CONTACTS")
    }

    companion object {
        /**
         * Kept in the companion so the provider, which Robolectric instantiates itself, reads the
         * same rows the test edits.
         */
        val rows = linkedMapOf<String, String>()
    }

    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val dart = DartSide(activity.flutterEngine!!)
    private val channel = "app.changes/events"

    /**
     * Runs for each test instance. The shared rows outlive a test, so they must be reset here
     * before the provider is registered.
     */
    init {
        rows.clear()
        rows += mapOf("1" to "Ada", "2" to "Bo")
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
    }

    private fun events() = dart.sentWith("$channel event")

    /** The n-th event's changes as "TYPE key". */
    private fun changes(n: Int): List<String> {
        // Removes the channel and "event " prefix so the remainder parses as a JSON array.
        val list = JSONArray(dart.awaitSent("$channel event", n).removePrefix("$channel event "))
        return (0 until list.length()).map { list.getJSONObject(it).let { c -> c.getString("type") + " " + c.getString("key") } }
    }

    private fun change(update: () -> Unit) {
        update()
        // The fake provider never notifies by itself, so this notification is what makes the
        // watcher query again.
        activity.contentResolver.notifyChange(ContactsContract.Contacts.CONTENT_URI, null)
    }

    @Test
    fun sendsTheChangedContactsAndNothingWhenUnchanged() {
        dart.listen(channel)
        // The first event after listening reports every current row as ADDED.
        assertEquals(listOf("ADDED 1", "ADDED 2"), changes(1))
        change { rows["1"] = "Ada L"; rows.remove("2"); rows["3"] = "Cy" }
        // Row 1 was renamed, row 3 added and row 2 removed. Updates and additions come out first
        // in row order, followed by removals.
        assertEquals(listOf("UPDATED 1", "ADDED 3", "REMOVED 2"), changes(2))
        // An empty change notifies without touching the rows and must send no event. The next real
        // change arrives as event 3, and the total of three confirms nothing came in between.
        change {}
        change { rows["4"] = "Di" }
        assertEquals(listOf("ADDED 4"), changes(3))
        assertEquals(3, events().size)
    }

    @Test
    fun reportsAMissingPermissionOnTheStream() {
        Robolectric.setupContentProvider(Denied::class.java, ContactsContract.AUTHORITY)
        dart.listen(channel)
        // The stream error carries the permission_denied code followed by the exception's message.
        dart.awaitFromApp { it == "$channel event error: permission_denied no READ_CONTACTS" }
    }
}
