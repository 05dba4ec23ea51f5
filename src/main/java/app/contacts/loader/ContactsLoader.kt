/*
 * Loads contacts from the Android contacts provider and builds one ContactEntry per contact id,
 * which is later turned into ContactData. queryContactList and queryContact are the entry points.
 * They first read the Contacts table, using queryContacts or their own sorted query. Then
 * loadDetails reads Data rows in mimetype groups, possibly in parallel on the shared executor, and
 * mergeEntries folds those rows back into the same entry map. Entries are keyed by contact id in
 * insertion-ordered maps, so the order of the first cursor is carried through to the returned
 * list.
 */
package app.contacts.loader

import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract
import app.bridge.mapping.ContactPhoto
import app.bridge.mapping.ContactStructure
import contacts.ContactEntry
import contacts.accounts.AccountKey
import contacts.cursors.CursorUtils
import contacts.ContactData
import contacts.RawContactRef
import contacts.queries.ContactQueryHelper
import contacts.readers.ContactFieldReader
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ContactsLoader {
    /**
     * This pool is shared by every loadDetails call in the process, so at most four detail queries
     * run at once across all callers.
     */
    val executor: ExecutorService = Executors.newFixedThreadPool(4)

    /**
     * Reads the thumbnail bytes behind photoUri and attaches them to the entry. If the entry
     * already has a photo, the new one is merged into it instead of replacing it. A null or empty
     * uri, a null stream or any exception while opening or reading leaves the entry's photo
     * unchanged.
     */
    fun loadPhoto(entry: ContactEntry, contentResolver: ContentResolver, photoUri: String?) {
        val contactPhoto = photoUri?.takeIf { it.isNotEmpty() }?.let { uriString ->
            try {
                val uri = Uri.parse(uriString)
                val bytes = contentResolver.openInputStream(uri)?.use { it.readBytes() }
                bytes?.let { ContactPhoto(it) }
            } catch (e: Exception) {
                null
            }
        }
        if (contactPhoto != null) {
            val current = entry.photo
            entry.photo = if (current != null) current.merge(contactPhoto) else contactPhoto
        }
    }

    /**
     * Runs one Contacts-table query for the given ids and returns entries in cursor order. Each
     * row's fields are read by ContactFieldReader into the entry for its id. When withPhoto is
     * set, the thumbnail is also loaded per row.
     */
    fun queryContacts(
        resolver: ContentResolver,
        ids: List<String>,
        properties: Set<String>,
        withPhoto: Boolean
    ): LinkedHashMap<String, ContactEntry> {
        val result = LinkedHashMap<String, ContactEntry>()
        val args = ContactQueries.queryArgs(ids)
        val projection = ContactProjections.contactsProjection(withPhoto, properties)
        resolver.query(ContactsContract.Contacts.CONTENT_URI, projection, args.selection, args.args, null).use { cursor ->
            if (cursor == null || !cursor.moveToFirst()) return@use
            do {
                val contactId = CursorUtils.getIdString(cursor, ContactsContract.Contacts._ID)
                // Rows with an empty id are skipped. A repeated id returns the existing entry, so
                // its fields are read into that same object.
                val entry = getOrCreateEntry(result, contactId) ?: continue
                ContactFieldReader.read(cursor, properties, entry)
                if (withPhoto) {
                    loadPhoto(entry, resolver, CursorUtils.getString(cursor, ContactsContract.Contacts.PHOTO_THUMBNAIL_URI))
                }
            } while (cursor.moveToNext())
        }
        return result
    }

    /**
     * Attaches raw-contact references (raw id, source id, account) to entries already present in
     * result. It never creates entries, so ids missing from result are ignored.
     */
    fun loadAccounts(resolver: ContentResolver, ids: List<String>, result: LinkedHashMap<String, ContactEntry>) {
        if (ids.isEmpty()) return
        // There is one placeholder per id, so three ids give "contact_id IN (?,?,?)" bound to the
        // ids in order.
        val selection = "${ContactsContract.RawContacts.CONTACT_ID} IN (${
            ids.joinToString(",") { "?" }
        })"
        val args = ids.toTypedArray()
        val projection = arrayOf(
            ContactsContract.RawContacts.CONTACT_ID,
            ContactsContract.RawContacts._ID,
            ContactsContract.RawContacts.SOURCE_ID,
            ContactsContract.RawContacts.ACCOUNT_TYPE,
            ContactsContract.RawContacts.ACCOUNT_NAME
        )
        resolver.query(ContactsContract.RawContacts.CONTENT_URI, projection, selection, args, null).use { cursor ->
            if (cursor == null || !cursor.moveToFirst()) return@use
            do {
                val contactId = CursorUtils.getString(cursor, ContactsContract.RawContacts.CONTACT_ID) ?: continue
                val entry = result[contactId] ?: continue
                val rawContactId = CursorUtils.getLong(cursor, ContactsContract.RawContacts._ID)?.toString()
                val sourceId = CursorUtils.getString(cursor, ContactsContract.RawContacts.SOURCE_ID)
                val type = CursorUtils.getString(cursor, ContactsContract.RawContacts.ACCOUNT_TYPE)
                val name = CursorUtils.getString(cursor, ContactsContract.RawContacts.ACCOUNT_NAME)
                // An account is kept only when both parts are non-empty. For example, type "x"
                // with an empty name gives a null account.
                val account = if (!type.isNullOrEmpty() && !name.isNullOrEmpty()) {
                    AccountKey(type, name)
                } else null
                // A row is recorded if at least one of the three values is present. A row with all
                // three null adds nothing.
                if (rawContactId != null || sourceId != null || account != null) {
                    entry.rawContacts.add(RawContactRef(rawContactId, sourceId, account))
                }
            } while (cursor.moveToNext())
        }
    }

    /**
     * Turns an optional filter into a set of contact ids and reads those contacts sorted by
     * display name. It then keeps only contacts of the account, if one is given, and cuts the list
     * to limit. Finally it loads details in batches of 900 ids through DetailsAction, which
     * appends to the returned list.
     */
    fun queryContactList(
        contentResolver: ContentResolver,
        properties: Set<String>,
        filter: Map<String, Any?>?,
        account: AccountKey?,
        limit: Int?
    ): List<ContactData> {
        // Only the first present key is used, checked in the order id, name, phone, email, group.
        // A filter with none of these keys gives null, which leaves the contact query unrestricted
        // by id.
        val filterIds = when {
            filter == null -> null
            filter["id"] != null -> {
                @Suppress("UNCHECKED_CAST")
                filter["id"] as? List<String>
            }
            filter["name"] != null -> {
                val query = filter["name"] as String
                // The name is URL-encoded and appended to the filter URI, which is searched in the
                // default directory.
                val contentUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI, Uri.encode(query))
                    .buildUpon()
                    .appendQueryParameter(ContactsContract.DIRECTORY_PARAM_KEY, ContactsContract.Directory.DEFAULT.toString())
                    .build()
                ContactQueryHelper.query(contentResolver, contentUri, ContactsContract.Contacts._ID, arrayOf(ContactsContract.Contacts._ID), null, null)
            }
            filter["phone"] != null -> {
                val query = filter["phone"] as String
                // A substring match on either the raw or the normalized number. For example, "555"
                // matches a stored "+1 555 0100".
                ContactQueryHelper.query(
                    contentResolver,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID),
                    "${ContactsContract.CommonDataKinds.Phone.NUMBER} LIKE ? OR ${ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER} LIKE ?",
                    arrayOf("%$query%", "%$query%")
                )
            }
            filter["email"] != null -> {
                val query = filter["email"] as String
                ContactQueryHelper.query(
                    contentResolver,
                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID,
                    arrayOf(ContactsContract.CommonDataKinds.Email.CONTACT_ID),
                    "${ContactsContract.CommonDataKinds.Email.ADDRESS} LIKE ?",
                    arrayOf("%$query%")
                )
            }
            filter["group"] != null -> {
                // Group membership rows keep the group row id in DATA1, so this matches membership
                // rows of that one group. The mimetype clause keeps other data kinds whose DATA1
                // happens to equal the value from matching.
                val groups = listOf(filter["group"] as String)
                val placeholders = groups.joinToString(",") { "?" }
                val selectionParts = mutableListOf<String>()
                val argsList = mutableListOf<String>()
                selectionParts.add("${ContactsContract.Data.DATA1} IN ($placeholders)")
                argsList.addAll(groups)
                var selection = selectionParts.joinToString(" AND ")
                selection = "$selection AND ${ContactsContract.Data.MIMETYPE} = ?"
                argsList.add(ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
                ContactQueryHelper.query(
                    contentResolver,
                    ContactsContract.Data.CONTENT_URI,
                    ContactsContract.Data.CONTACT_ID,
                    arrayOf(ContactsContract.Data.CONTACT_ID),
                    selection,
                    argsList.toTypedArray()
                )
            }
            else -> null
        }

        val contactIds = filter?.let { ContactIdFilter(filterIds) } ?: ContactIdFilter(null)
        val ids = contactIds.ids
        // A null list means no id restriction. An empty list means the filter matched nothing, so
        // the method returns before querying contacts.
        if (ids != null && ids.isEmpty()) return emptyList()

        val args = ContactQueries.queryArgs(ids)
        val dataMimetypes = ContactProjections.requiredMimeTypes(properties)
        // When the photo is the only data kind asked for, it is taken from the thumbnail column of
        // the Contacts row, and the Data-table pass is skipped.
        val photoOnly = isPhotoOnly(dataMimetypes)
        val dataProjection = ContactProjections.dataProjection(properties)
        val contactSelection = args.selection
        val contactArgs = args.args

        val contactEntries = LinkedHashMap<String, ContactEntry>()
        // The rows come back sorted by display name. sortedIds records them in that order, and
        // the filter and take steps below keep it.
        val sortOrder = "${ContactsContract.Contacts.DISPLAY_NAME} COLLATE UNICODE ASC"

        val baseUri = ContactsContract.Contacts.CONTENT_URI
            .buildUpon()
            .appendQueryParameter(ContactsContract.DIRECTORY_PARAM_KEY, ContactsContract.Directory.DEFAULT.toString())
            .build()
        // Because photoOnly is passed in the photo slot, the thumbnail column is requested exactly
        // when the photo is the only data kind wanted.
        val contactProjection = ContactProjections.contactsProjection(photoOnly, properties)
        val sortedIds = mutableListOf<String>()
        contentResolver.query(
            baseUri,
            contactProjection,
            contactSelection,
            contactArgs,
            sortOrder
        ).use { cursor ->
            if (cursor == null || !cursor.moveToFirst()) return@use
            do {
                val contactId = CursorUtils.getIdString(cursor, ContactsContract.Contacts._ID)
                val entry = getOrCreateEntry(contactEntries, contactId) ?: continue
                ContactFieldReader.read(cursor, properties, entry)
                if (photoOnly) {
                    loadPhoto(entry, contentResolver, CursorUtils.getString(cursor, ContactsContract.Contacts.PHOTO_THUMBNAIL_URI))
                }
                // The id is appended once per cursor row, so a contact id that appears on two rows
                // appears twice here.
                sortedIds.add(entry.id)
            } while (cursor.moveToNext())
        }

        val filteredContactIds = if (account != null) {
            val accountIds = LinkedHashSet<String>()
            val accountContactIds = if (sortedIds.isNotEmpty()) {
                // Account membership is checked in batches of 900 ids so that each IN list stays
                // bounded. accountIds is read only after every batch has been passed to the
                // collector.
                AccountIdCollector(
                    account,
                    contentResolver,
                    accountIds,
                    0
                ).also { collector ->
                    sortedIds.chunked(900).forEach { chunk ->
                        collector(chunk)
                    }
                }
                accountIds.toList()
            } else {
                // No contacts matched the filter: take every contact of the account
                val allContactIds = LinkedHashSet<String>()
                contentResolver.query(
                    ContactsContract.RawContacts.CONTENT_URI,
                    arrayOf(ContactsContract.RawContacts.CONTACT_ID),
                    "${ContactsContract.RawContacts.ACCOUNT_TYPE} = ? AND ${ContactsContract.RawContacts.ACCOUNT_NAME} = ?",
                    arrayOf(account.type, account.name),
                    null
                ).use { rawCursor ->
                    if (rawCursor != null && rawCursor.moveToFirst()) {
                        do {
                            val id = CursorUtils.getString(rawCursor, ContactsContract.RawContacts.CONTACT_ID)
                            if (id != null) {
                                allContactIds.add(id)
                            }
                        } while (rawCursor.moveToNext())
                    }
                }
                allContactIds.toList()
            }
            val accountIdSet = accountContactIds.toSet()
            // Filtering sortedIds, rather than the account ids, keeps the display-name order.
            sortedIds.filter { accountIdSet.contains(it) }
        } else {
            sortedIds
        }

        // The limit is applied after the account filter, so limit 10 returns up to 10 contacts of
        // that account, not 10 contacts before filtering.
        val limitedIds = if (limit != null) filteredContactIds.take(limit) else filteredContactIds
        // Returning early here means DetailsAction never runs with an empty batch.
        if (limitedIds.isEmpty()) return emptyList()

        val result = mutableListOf<ContactData>()
        val detailAction = DetailsAction(dataMimetypes, photoOnly, contentResolver, account, properties, dataProjection, contactEntries, result)
        // Batches are processed one after another in sorted order, so the result list follows the
        // display-name order as long as DetailsAction appends in batch order.
        limitedIds.chunked(900).forEach { chunk ->
            detailAction(chunk)
        }
        return result
    }

    /**
     * Loads one contact. It reads the Contacts row through queryContacts, then Data rows unless
     * only the photo is needed, then groups, and raw-contact references if "identifiers" is
     * requested. It returns null when a lookup key cannot be resolved or no Contacts row matches
     * the id.
     */
    fun queryContact(
        contentResolver: ContentResolver,
        contactId: String,
        properties: Set<String>,
        account: AccountKey?,
        rawContactIdsFromAccount: List<Long>?,
        byLookupKey: Boolean
    ): ContactData? {
        var id = contactId
        // The given id is a lookup key here; resolve it to the contact id
        if (byLookupKey) {
            val lookupUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, contactId)
            // lookupContact returns the current contact URI for the key, whose last path segment
            // is the numeric contact id.
            val uri = ContactsContract.Contacts.lookupContact(contentResolver, lookupUri) ?: return null
            id = uri.lastPathSegment ?: return null
        }

        val searchIds = listOf(id)
        val dataMimetypes = ContactProjections.requiredMimeTypes(properties)
        val photoOnly = isPhotoOnly(dataMimetypes)

        val contactEntries = queryContacts(contentResolver, searchIds, properties, photoOnly)
        // The map is keyed by the resolved id, not by the lookup key, so the lookup must happen
        // before this line.
        val entry = contactEntries[id] ?: return null
        val dataProjection = ContactProjections.dataProjection(properties)

        if (dataMimetypes.isNotEmpty() && !photoOnly) {
            // The single id is passed as contactId, so queryDetails uses the "contact_id = ?"
            // form, and any given raw contact ids restrict the rows further.
            loadDetails(contentResolver, id, null, rawContactIdsFromAccount, account, properties, dataProjection, dataMimetypes, contactEntries)
        }

        val groups = ContactQueries.loadGroups(contentResolver, id)
        entry.groups = groups

        if (properties.contains("identifiers")) {
            loadAccounts(contentResolver, searchIds, contactEntries)
        }

        // Conversion to ContactData happens last, after groups and accounts are set, so it sees
        // every field loaded above.
        return entry.toContactData(properties, contentResolver)
    }

    /**
     * Returns null for an empty id so that callers skip that row. Otherwise it returns the
     * existing entry or inserts a new one at the end of the map.
     */
    fun getOrCreateEntry(result: LinkedHashMap<String, ContactEntry>, id: String): ContactEntry? {
        if (id.isEmpty()) return null
        return result.getOrPut(id) { ContactEntry(id) }
    }

    /**
     * Folds partial entries from detail queries into result. Scalar fields keep the target's value
     * and take the other one only when the target's is null. Lists are appended, so the same value
     * read twice appears twice. Groups are replaced only when the target has none.
     */
    fun mergeEntries(result: LinkedHashMap<String, ContactEntry>, entries: Map<String, ContactEntry>) {
        entries.forEach { (id, entry) ->
            val target = getOrCreateEntry(result, id) ?: return@forEach
            target.displayName = target.displayName ?: entry.displayName
            if (target.photo == null) {
                target.photo = entry.photo
            } else if (entry.photo != null) {
                target.photo = target.photo!!.merge(entry.photo!!)
            }
            if (target.structure == null) {
                target.structure = entry.structure
            } else if (entry.structure != null) {
                val s1 = target.structure!!
                val s2 = entry.structure!!
                // The structured name is merged field by field, with the target winning. For
                // example, target (given "Ann", family null) plus other (given "Anna", family
                // "Lee") gives given "Ann", family "Lee".
                target.structure = ContactStructure(
                    displayName = s1.displayName ?: s2.displayName,
                    givenName = s1.givenName ?: s2.givenName,
                    familyName = s1.familyName ?: s2.familyName,
                    middleName = s1.middleName ?: s2.middleName,
                    prefix = s1.prefix ?: s2.prefix,
                    suffix = s1.suffix ?: s2.suffix,
                    phoneticGiven = s1.phoneticGiven ?: s2.phoneticGiven,
                    phoneticMiddle = s1.phoneticMiddle ?: s2.phoneticMiddle,
                    phoneticFamily = s1.phoneticFamily ?: s2.phoneticFamily,
                    nickname = s1.nickname ?: s2.nickname
                )
            }
            target.phones.addAll(entry.phones)
            target.emails.addAll(entry.emails)
            target.addresses.addAll(entry.addresses)
            target.organizations.addAll(entry.organizations)
            target.notes.addAll(entry.notes)
            target.websites.addAll(entry.websites)
            target.events.addAll(entry.events)
            target.relations.addAll(entry.relations)
            target.imAddresses.addAll(entry.imAddresses)
            target.starred = target.starred ?: entry.starred
            target.lookupKey = target.lookupKey ?: entry.lookupKey
            target.hasPhoneNumber = target.hasPhoneNumber ?: entry.hasPhoneNumber
            target.lastContacted = target.lastContacted ?: entry.lastContacted
            if (target.groups.isEmpty()) {
                target.groups = entry.groups
            }
        }
    }

    /**
     * Reads Data rows for the requested mimetypes and merges them into result. A single mimetype
     * group runs on the calling thread. Several groups run as DetailsQuery tasks on the shared
     * executor.
     */
    fun loadDetails(
        resolver: ContentResolver,
        contactId: String?,
        contactIds: List<String>?,
        rawContactIds: List<Long>?,
        account: AccountKey?,
        properties: Set<String>,
        projection: List<String>,
        dataMimetypes: Set<String>,
        result: LinkedHashMap<String, ContactEntry>
    ) {
        // Split the mimetypes into at most 4 groups, each queried separately
        val chunks = if (dataMimetypes.isEmpty()) emptyList() else {
            val all = dataMimetypes.toList()
            val size = minOf(4, all.size)
            // chunkSize is the ceiling of all.size / size. With 6 mimetypes, size is 4 and
            // chunkSize is (6+3)/4 = 2, giving 3 groups. With 3 mimetypes, chunkSize is 1, giving
            // 3 groups of one each.
            val chunkSize = (all.size + size - 1) / size
            all.chunked(chunkSize).map { it.toSet() }
        }

        if (chunks.isNotEmpty()) {
            if (chunks.size == 1) {
                val entries = queryDetails(resolver, contactId, contactIds, rawContactIds, account, properties, projection, chunks.first())
                mergeEntries(result, entries)
            } else {
                val futures = chunks.map { chunk ->
                    executor.submit(
                        DetailsQuery(
                            resolver,
                            contactId,
                            contactIds,
                            rawContactIds,
                            account,
                            properties,
                            projection,
                            chunk
                        )
                    )
                }
                // Futures are awaited in submission order, and merging happens only on this
                // thread. result is therefore never written by two threads at once, and merge
                // order matches chunk order. A failed task surfaces here as an exception from get.
                for (future in futures) {
                    mergeEntries(result, future.get())
                }
            }
        }
    }

    /**
     * Builds one Data query from up to three ANDed conditions: contact id(s), mimetypes, and raw
     * contact ids. Each row is read into the entry for its contact id. The result holds only what
     * these rows contain and is meant to be merged into a fuller map.
     */
    fun queryDetails(
        resolver: ContentResolver,
        contactId: String?,
        contactIds: List<String>?,
        rawContactIds: List<Long>?,
        account: AccountKey?,
        properties: Set<String>,
        projection: List<String>,
        dataMimetypes: Set<String>
    ): LinkedHashMap<String, ContactEntry> {
        val result = LinkedHashMap<String, ContactEntry>()
        val selections = mutableListOf<String>()
        val selectionArgs = mutableListOf<String>()

        // A single contactId takes precedence, and contactIds is used only when contactId is null.
        if (contactId != null) {
            selections.add("${ContactsContract.Data.CONTACT_ID} = ?")
            selectionArgs.add(contactId)
        } else if (!contactIds.isNullOrEmpty()) {
            selections.add("${ContactsContract.Data.CONTACT_ID} IN (${contactIds.joinToString(",") { "?" }})")
            selectionArgs.addAll(contactIds)
        }

        if (dataMimetypes.isNotEmpty()) {
            selections.add("${ContactsContract.Data.MIMETYPE} IN (${dataMimetypes.joinToString(",") { "?" }})")
            selectionArgs.addAll(dataMimetypes)
        }

        // Raw contact ids passed in are used as given. Otherwise, if an account is given, they are
        // collected for that account, in batches of 900 for an id list or through
        // loadRawContactIds for a single id, so that only data from that account's raw contacts is
        // read.
        var rawIds = rawContactIds
        if (rawIds == null && account != null && contactIds != null && contactIds.isNotEmpty()) {
            val idBatches = contactIds.chunked(900)
            val accountRawIds = ArrayList<Long>()
            val accountIdCollector = AccountIdCollector(
                account,
                resolver,
                accountRawIds,
                1
            )
            idBatches.forEach { chunk -> accountIdCollector(chunk) }
            rawIds = accountRawIds
        } else if (rawIds == null && account != null && contactId != null) {
            rawIds = ContactQueries.loadRawContactIds(resolver, contactId, account)
        }
        if (rawIds != null) {
            selections.add("${ContactsContract.Data.RAW_CONTACT_ID} IN (${rawIds.joinToString(",") { "?" }})")
            selectionArgs.addAll(rawIds.map { it.toString() })
        }

        val selectionStr = selections.joinToString(" AND ")
        val argsArray = if (selectionArgs.isNotEmpty()) selectionArgs.toTypedArray() else null
        resolver.query(ContactsContract.Data.CONTENT_URI, projection.toTypedArray(), selectionStr, argsArray, null).use { cursor ->
            if (cursor == null || !cursor.moveToFirst()) return@use
            do {
                val cid = CursorUtils.getIdString(cursor, ContactsContract.Data.CONTACT_ID)
                val entry = getOrCreateEntry(result, cid) ?: continue
                // readBasic is called once per data row, so an entry gets one value added for
                // every matching row of its contact.
                ContactFieldReader.readBasic(cursor, properties, entry)
            } while (cursor.moveToNext())
        }
        return result
    }

    /**
     * True only for exactly one mimetype that is the photo type. {photo} gives true, while {photo,
     * phone} or an empty set gives false.
     */
    fun isPhotoOnly(mimetypes: Set<String>): Boolean {
        return mimetypes.size == 1 && mimetypes.contains(ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
    }
}
