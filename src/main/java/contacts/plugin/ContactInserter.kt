/*
 * Turns a contact map from the method channel into rows of ContentValues and opens the system
 * "insert contact" editor with them, so the user confirms and saves the contact. The reply is held
 * in `pendingResult` until ActivityResultDispatcher receives the editor's result. The raw photo
 * bytes wait in `pendingPhoto` over the same span. Oversized photos are scaled and re-encoded as
 * JPEG before they go into the intent. `writePhoto` later sets a photo on a saved contact that has
 * none.
 */
package contacts.plugin

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.OperationApplicationException
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.RemoteException
import android.provider.ContactsContract
import app.base.BaseMethodHandler
import app.contacts.loader.ContactLoader
import app.contacts.loader.ContactPhotoStore
import app.contacts.loader.ContactValues
import app.permissions.Permissions
import app.tasks.DispatchRunnable
import contacts.ContactParser
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.ExecutorService

class ContactInserter(context: Context, executor: ExecutorService) : BaseMethodHandler(context, executor) {
    /**
     * When this binding or its activity is null, onMethodCall replies with an error and launches
     * nothing.
     */
    var activityBinding: ActivityPluginBinding? = null
    /**
     * Holds the caller's reply while the editor is open. A second call before the result arrives
     * replaces it, so only the latest caller is answered.
     */
    var pendingResult: MethodChannel.Result? = null
    /**
     * Holds the unprocessed thumbnail or full-photo bytes, not the rescaled copy placed in the
     * intent.
     */
    var pendingPhoto: ByteArray? = null
    /**
     * ActivityResultDispatcher compares this with the incoming request code to claim the result.
     */
    var requestCode: Int = 0
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // Entries whose key is not a String are dropped before parsing. A missing argument leaves
        // `contact` null, and the editor then opens with no prefilled rows.
        val contact = call.argument<Map<*, *>>("contact")?.let { map ->
            map.entries.mapNotNull { entry -> (entry.key as? String)?.let { it to entry.value } }.toMap()
        }?.let { ContactParser.fromMap(it) }
        // Nothing is written to the provider here; the rows only prefill the editor.
        val intent = Intent("android.intent.action.INSERT").apply { type = "vnd.android.cursor.dir/contact" }
        val data = ArrayList<ContentValues>()
        contact?.name?.let { name ->
            val struct = ContentValues().apply {
                put("mimetype", "vnd.android.cursor.item/name")
                ContactValues.putOptional("data4", name.prefix, this)
                ContactValues.putOptional("data2", name.givenName, this)
                ContactValues.putOptional("data5", name.middleName, this)
                ContactValues.putOptional("data3", name.familyName, this)
                ContactValues.putOptional("data6", name.suffix, this)
                ContactValues.putOptional("data7", name.phoneticGiven, this)
                ContactValues.putOptional("data8", name.phoneticMiddle, this)
                ContactValues.putOptional("data9", name.phoneticFamily, this)
            }
            // A size above 1 means at least one field besides the mimetype was stored, so a name
            // with no usable parts adds no row.
            if (struct.size() > 1) data.add(struct)
            name.nickname?.takeIf { !it.isBlank() }?.let {
                data.add(ContentValues().apply {
                    put("mimetype", "vnd.android.cursor.item/nickname")
                    put("data1", it)
                })
            }
        }
        // The thumbnail is preferred over the full photo.
        var photoSource = contact?.photo?.thumbnail ?: contact?.photo?.fullPhoto
        if (photoSource != null) {
            val photoValues = ContentValues()
            photoValues.put("mimetype", "vnd.android.cursor.item/photo")
            // Only photos larger than 400000 bytes are re-encoded. If decoding fails, the original
            // bytes are stored unchanged.
            if (photoSource.size > 400000) {
                val decoded = BitmapFactory.decodeByteArray(photoSource, 0, photoSource.size)
                if (decoded != null) {
                    // Limit the longer side to 1080px, then lower the JPEG quality until the photo is small enough.
                    val scale = 1080.0f / maxOf(decoded.width, decoded.height)
                    // A 4000x3000 image gives a scale of 0.27 and becomes 1080x810. An image
                    // already within 1080px keeps its size, because the scale is not below 1.
                    // coerceAtLeast(1) keeps a very thin image from reaching zero pixels.
                    val bitmap = if (scale < 1.0f) Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt().coerceAtLeast(1), (decoded.height * scale).toInt().coerceAtLeast(1), true) else decoded
                    var quality = 90
                    do {
                        val compressed = ByteArrayOutputStream().use { stream ->
                            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                            stream.toByteArray()
                        }
                        photoSource = compressed
                        quality -= 20
                    } while (compressed.size > 400000 && quality > 0)
                }
            }
            photoValues.put("data15", photoSource)
            data.add(photoValues)
        }
        contact?.phones?.forEach {
            // Each label map turns the parsed type and free-text label into a (type, label) pair,
            // used here for the row's type columns.
            val t = app.bridge.labels.PhoneTypeMap.resolve(it.label.type, it.label.label)
            data.add(ContentValues().apply {
                put("mimetype", "vnd.android.cursor.item/phone_v2")
                put("data1", it.number)
                ContactValues.putLabel(this, t.first, t.second, ContactsContract.CommonDataKinds.BaseTypes.TYPE_CUSTOM)
            })
        }
        contact?.emails?.forEach {
            val t = app.bridge.labels.EmailTypeMap.resolve(it.label.type, it.label.label)
            data.add(ContentValues().apply {
                put("mimetype", "vnd.android.cursor.item/email_v2")
                put("data1", it.address)
                ContactValues.putLabel(this, t.first, t.second, ContactsContract.CommonDataKinds.BaseTypes.TYPE_CUSTOM)
            })
        }
        contact?.addresses?.forEach { address ->
            if (listOf(address.formatted, address.street, address.pobox, address.neighborhood, address.city, address.region, address.postcode, address.country).any { !it.isNullOrBlank() }) {
            val t = app.bridge.labels.AddressTypeMap.resolve(address.label.type, address.label.label)
            // Without a formatted value, the non-blank parts are joined with ", ". Street "S" and
            // city "C" give "S, C".
            val formatted = address.formatted?.takeIf { !it.isBlank() } ?: listOfNotNull(address.street, address.pobox, address.neighborhood, address.city, address.region, address.postcode, address.country).filter { it.isNotBlank() }.joinToString(", ")
            data.add(ContentValues().apply {
                put("mimetype", "vnd.android.cursor.item/postal-address_v2")
                ContactValues.putOptional("data1", formatted, this)
                ContactValues.putOptional("data4", address.street, this)
                ContactValues.putOptional("data5", address.pobox, this)
                ContactValues.putOptional("data6", address.neighborhood, this)
                ContactValues.putOptional("data7", address.city, this)
                ContactValues.putOptional("data8", address.region, this)
                ContactValues.putOptional("data9", address.postcode, this)
                ContactValues.putOptional("data10", address.country, this)
                // Unlike phones, emails and relations, addresses and websites pass null rather
                // than TYPE_CUSTOM as the last argument.
                ContactValues.putLabel(this, t.first, t.second, null)
            })
            }
        }
        contact?.organizations?.forEach { org ->
            val organization = ContentValues().apply {
                put("mimetype", "vnd.android.cursor.item/organization")
                ContactValues.putOptional("data1", org.company, this)
                ContactValues.putOptional("data4", org.title, this)
                ContactValues.putOptional("data5", org.department, this)
                ContactValues.putOptional("data7", org.symbol, this)
                ContactValues.putOptional("data8", org.phoneticName, this)
                ContactValues.putOptional("data9", org.officeLocation, this)
                ContactValues.putOptional("data6", org.jobDescription, this)
            }
            // The same rule as the name row applies: an organization with no stored field is
            // dropped.
            if (organization.size() > 1) data.add(organization)
        }
        contact?.websites?.filter { it.url.isNotEmpty() }?.forEach {
            val t = app.bridge.labels.WebsiteTypeMap.resolve(it.label.type, it.label.label)
            data.add(ContentValues().apply {
                put("mimetype", "vnd.android.cursor.item/website")
                put("data1", it.url)
                ContactValues.putLabel(this, t.first, t.second, null)
            })
        }
        contact?.ims?.filter { it.userName.isNotEmpty() }?.forEach {
            val t = app.bridge.labels.ImTypeMap.resolve(it.label.type, it.label.label)
            data.add(ContentValues().apply {
                put("mimetype", "vnd.android.cursor.item/im")
                put("data1", it.userName)
                // For IM rows the pair fills data5 and data6, the protocol and custom protocol
                // columns, rather than going through putLabel.
                put("data5", t.first)
                put("data6", t.second)
            })
        }
        contact?.events?.forEach {
            // Year 1990, month 3 and day 7 give "1990-03-07". Without a year the result is
            // "--03-07".
            val date = if (it.year != null) "%04d-%02d-%02d".format(it.year, it.month, it.day) else "--%02d-%02d".format(it.month, it.day)
            val t = app.bridge.labels.EventTypeMap.resolve(it.label.type, it.label.label)
            data.add(ContentValues().apply {
                put("mimetype", "vnd.android.cursor.item/contact_event")
                put("data1", date)
                put("data2", t.first)
                // A custom label is stored only for the custom type and only when it is non-empty.
                if (t.first == ContactsContract.CommonDataKinds.BaseTypes.TYPE_CUSTOM && t.second.isNotEmpty()) put("data3", t.second)
            })
        }
        contact?.relations?.forEach {
            val t = app.bridge.labels.RelationTypeMap.resolve(it.label.type, it.label.label)
            data.add(ContentValues().apply {
                put("mimetype", "vnd.android.cursor.item/relation")
                put("data1", it.name)
                ContactValues.putLabel(this, t.first, t.second, ContactsContract.CommonDataKinds.BaseTypes.TYPE_CUSTOM)
            })
        }
        contact?.notes?.filter { it.text.isNotEmpty() }?.forEach {
            data.add(ContentValues().apply {
                put("mimetype", "vnd.android.cursor.item/note")
                put("data1", it.text)
            })
        }
        contact?.name?.let {
            // The display name is built from the structured parts, so it is sent only when at
            // least one part is non-blank.
            val fullName = joinNonBlank(it.prefix, it.givenName, it.middleName, it.familyName, it.suffix)
            if (fullName.isNotEmpty()) {
                intent.putExtra("name", fullName)
                joinNonBlank(it.phoneticFamily, it.phoneticMiddle, it.phoneticGiven).takeIf { it.isNotEmpty() }?.let { intent.putExtra("phonetic_name", it) }
                // sortBy is stable and false sorts before true, so the name rows move to the end
                // while all other rows keep their order.
                data.sortBy { it["mimetype"] == "vnd.android.cursor.item/name" }
            }
        }
        // The data extra is added only when at least one row was built.
        if (data.isNotEmpty()) intent.putParcelableArrayListExtra("data", data)
        // `let` is called without a safe call, so a null activity still reaches the block and
        // takes the error branch.
        activityBinding?.activity.let {
            if (it == null) replyError(result, "No activity available", "flutter_contacts_error", null) else {
                pendingResult = result
                // The original bytes are stored, not the re-encoded `photoSource`, so the photo
                // handed on after insert is the unscaled one.
                pendingPhoto = contact?.photo?.thumbnail ?: contact?.photo?.fullPhoto
                // Launching is posted to the main-thread handler, and DispatchRunnable receives
                // code 6.
                mainHandler.post(DispatchRunnable(it, intent, this, 6))
            }
        }
    }

    @Throws(OperationApplicationException::class, RemoteException::class, IOException::class, InterruptedException::class)
    fun writePhoto(id: String, photo: ByteArray?) {
        // Nothing happens without photo bytes or the WRITE_CONTACTS permission.
        if (photo == null || Permissions.checkSelfPermission(context, "android.permission.WRITE_CONTACTS") != PackageManager.PERMISSION_GRANTED) return
        val contentResolver = context.contentResolver
        // A non-null photo_id means the contact already has a photo. A null cursor or a missing
        // row counts as no photo. id.toLong throws NumberFormatException for an id that is not a
        // number.
        val hasPhoto = contentResolver.query(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id.toLong()), arrayOf("photo_id"), null, null, null)?.use { it.moveToFirst() && !it.isNull(0) } == true
        // The photo goes only to the first raw contact, and an existing photo is never replaced.
        if (!hasPhoto) ContactLoader.rawContactIds(contentResolver, id, null).firstOrNull()?.let { ContactPhotoStore.setPhoto(contentResolver, it, photo) }
    }

    companion object {
        @JvmStatic
        fun joinNonBlank(vararg parts: String?): String = parts.filterNotNull().map { it.trim() }.filter { it.isNotEmpty() }.joinToString(" ")
    }
}
