// Stand-in for the system contacts provider (com.android.contacts): contacts, raw contacts and data rows in SQLite.
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * Reading needs READ_CONTACTS and writing WRITE_CONTACTS, else a SecurityException is thrown, as the system does.
 * A raw contact inserted without a contact_id gets a new contact. A contact's display name comes from its name
 * row, and a contact without raw contacts is removed. Each change is told to the contacts' observers.
 */
public class ContactsProvider2 extends ContentProvider {
    private static final int CONTACTS = 1, CONTACT_ID = 2, CONTACT_FILTER = 3, CONTACT_LOOKUP = 4, RAW_CONTACTS = 5, DATA = 6, PHONES = 7, EMAILS = 8;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    private static final String NAME = ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE;

    static {
        String a = ContactsContract.AUTHORITY;
        MATCHER.addURI(a, "contacts", CONTACTS);
        MATCHER.addURI(a, "contacts/#", CONTACT_ID);
        MATCHER.addURI(a, "contacts/filter/*", CONTACT_FILTER);
        MATCHER.addURI(a, "contacts/lookup/*", CONTACT_LOOKUP);
        MATCHER.addURI(a, "contacts/lookup/*/#", CONTACT_LOOKUP);
        MATCHER.addURI(a, "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI(a, "data", DATA);
        MATCHER.addURI(a, "data/phones", PHONES);
        MATCHER.addURI(a, "data/emails", EMAILS);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The helper gets a null name, so the database lives only in memory and is lost with the
        // process, while the system provider keeps its database in a file.
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, lookup TEXT, starred INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, contact_id INTEGER, account_type TEXT, account_name TEXT, sourceid TEXT)");
                StringBuilder columns = new StringBuilder();
                for (int i = 1; i <= 14; i++) columns.append(", data").append(i).append(" TEXT");
                db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER NOT NULL, mimetype TEXT NOT NULL, is_primary INTEGER NOT NULL DEFAULT 0" + columns + ", data15 BLOB)");
                db.execSQL("CREATE VIEW data_view AS SELECT data.*, raw_contacts.contact_id AS contact_id, raw_contacts.account_type AS account_type,"
                        + " raw_contacts.account_name AS account_name FROM data JOIN raw_contacts ON raw_contacts._id = data.raw_contact_id");
                // photo_thumb_uri is always NULL here, while the system provider gives a thumbnail
                // URI for a contact with a photo.
                db.execSQL("CREATE VIEW contacts_view AS SELECT c._id AS _id, c.lookup AS lookup, c.starred AS starred,"
                        + " (SELECT COALESCE(d.data1, NULLIF(TRIM(COALESCE(d.data2, '') || ' ' || COALESCE(d.data3, '')), '')) FROM data_view d"
                        + " WHERE d.contact_id = c._id AND d.mimetype = '" + NAME + "' LIMIT 1) AS display_name,"
                        + " EXISTS (SELECT 1 FROM data_view d WHERE d.contact_id = c._id AND d.mimetype = '"
                        + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "') AS has_phone_number,"
                        + " (SELECT d._id FROM data_view d WHERE d.contact_id = c._id AND d.mimetype = '"
                        + ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE + "' AND d.data15 IS NOT NULL LIMIT 1) AS photo_id,"
                        + " NULL AS photo_thumb_uri FROM contacts c");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
        }.getWritableDatabase();
        return true;
    }

    private void enforce(String permission) {
        if (getContext().checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Permission Denial: requires " + permission);
        }
    }

    private static String and(String selection, String clause) {
        return selection == null || selection.isEmpty() ? clause : "(" + selection + ") AND " + clause;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        enforce("android.permission.READ_CONTACTS");
        String table = "contacts_view";
        switch (MATCHER.match(uri)) {
            case CONTACTS: break;
            case CONTACT_ID: selection = and(selection, "_id = " + Long.parseLong(uri.getLastPathSegment())); break;
            case CONTACT_FILTER: selection = and(selection, "display_name LIKE " + DatabaseUtils.sqlEscapeString("%" + uri.getLastPathSegment() + "%")); break;
            case CONTACT_LOOKUP: selection = and(selection, "lookup = " + DatabaseUtils.sqlEscapeString(uri.getPathSegments().get(2))); break;
            case RAW_CONTACTS: table = "raw_contacts"; break;
            case DATA: table = "data_view"; break;
            case PHONES: table = "data_view"; selection = and(selection, "mimetype = '" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'"); break;
            case EMAILS: table = "data_view"; selection = and(selection, "mimetype = '" + ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE + "'"); break;
            default: throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
    }

    /**
     * The system tells the observers of the whole authority. Robolectric reaches only the observers of the URI told and
     * of the URIs above it, so the contacts' URI is told.
     */
    private <T> T changed(T result) {
        getContext().getContentResolver().notifyChange(ContactsContract.Contacts.CONTENT_URI, null);
        return result;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        enforce("android.permission.WRITE_CONTACTS");
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS: {
                ContentValues row = new ContentValues(values);
                if (!row.containsKey("contact_id")) {
                    long contactId = db.insert("contacts", "lookup", new ContentValues());
                    ContentValues lookup = new ContentValues();
                    // The lookup key is only "lookup" plus the contact's id, unlike the system
                    // provider's encoded keys built from its raw contacts.
                    lookup.put("lookup", "lookup" + contactId);
                    db.update("contacts", lookup, "_id = " + contactId, null);
                    row.put("contact_id", contactId);
                }
                return changed(Uri.withAppendedPath(ContactsContract.RawContacts.CONTENT_URI, String.valueOf(db.insertOrThrow("raw_contacts", null, row))));
            }
            case DATA:
                return changed(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, String.valueOf(db.insertOrThrow("data", null, values))));
            default: throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        enforce("android.permission.WRITE_CONTACTS");
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS: return changed(db.update("raw_contacts", values, selection, selectionArgs));
            case DATA: return changed(db.update("data", values, selection, selectionArgs));
            case CONTACT_ID: return changed(db.update("contacts", values, "_id = " + Long.parseLong(uri.getLastPathSegment()), null));
            default: throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        enforce("android.permission.WRITE_CONTACTS");
        int count;
        switch (MATCHER.match(uri)) {
            // Raw contacts are removed at once here, while the system provider marks them deleted
            // and keeps them until a sync adapter removes them, unless the caller is a sync
            // adapter.
            case RAW_CONTACTS: count = db.delete("raw_contacts", selection, selectionArgs); break;
            case DATA: return changed(db.delete("data", selection, selectionArgs));
            default: throw new IllegalArgumentException("Unknown URI " + uri);
        }
        db.execSQL("DELETE FROM data WHERE raw_contact_id NOT IN (SELECT _id FROM raw_contacts)");
        db.execSQL("DELETE FROM contacts WHERE _id NOT IN (SELECT contact_id FROM raw_contacts)");
        return changed(count);
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every URI, while the system provider returns the MIME type of each
        // contacts URI it knows.
        return null;
    }
}
