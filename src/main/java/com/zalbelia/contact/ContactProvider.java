/*
 * Exposes a contact database as an Android content provider, mapping URIs under one authority to
 * tables and joined views. Each request goes through getUriMatcher to get a numeric code, then to
 * a table name or join expression, then to the database wrapper from getDatabaseManager. Every
 * write then calls notifyChange on a URI, and every query cursor is registered for change
 * notification on the URI it was asked with. Collection paths use an even code and their "/#" item
 * path uses that code plus one; in delete and update the item code adds an "_id = ?" filter, and
 * in query it adds an inline _id filter. Code 32 takes both forms without an id filter, and code 3
 * copies or deletes the database file itself.
 */
package com.zalbelia.contact;

import app.ui.ContactDatabase;
import app.ui.ContactDatabaseManager;
import app.ui.DatabaseManagerHolder;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.whatsapp.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Locale;

public class ContactProvider extends ContentProvider {
    public static final Uri contactsUri;
    public static final Uri blockListUri;
    public static final Uri bizProfilesCategoriesUri;
    public static final Uri bizProfilesHoursUri;
    public static final Uri bizProfilesUri;
    public static final Uri bizProfilesWebsitesUri;
    public static final Uri dbFileUri;
    public static final Uri groupAddBlackListUri;
    public static final Uri groupAdminSettingsUri;
    public static final Uri groupDescriptionsUri;
    public static final Uri lastEntryPointUri;
    public static final Uri propsUri;
    public static final Uri storageUsageUri;
    public static final Uri systemVersionUri;
    public static final Uri vnamesLocalizedUri;
    public static final Uri vnamesUri;
    /**
     * Cached on first use by getDatabaseManager; onCreate leaves it null.
     */
    public ContactDatabaseManager databaseManager;
    /**
     * Built once, on first use, by getUriMatcher; reach it only through that synchronized method.
     */
    public UriMatcher uriMatcher;

    static {
        contactsUri = Uri.parse(new StringBuilder("content://").append("com.zalbelia.provider.contact").append("/contacts").toString());
        dbFileUri = Uri.parse(new StringBuilder("content://").append("com.zalbelia.provider.contact").append("/contacts/dbfile").toString());
        systemVersionUri = Uri.parse(new StringBuilder("content://").append("com.zalbelia.provider.contact").append("/contacts/system_version").toString());
        storageUsageUri = Uri.parse(new StringBuilder("content://").append("com.zalbelia.provider.contact").append("/contacts/storage_usage").toString());
        vnamesUri = Uri.parse(new StringBuilder("content://").append("com.zalbelia.provider.contact").append("/contacts/vnames").toString());
        vnamesLocalizedUri = Uri.parse(new StringBuilder("content://").append("com.zalbelia.provider.contact").append("/contacts/vnames_localized").toString());
        bizProfilesUri = Uri.parse(new StringBuilder("content://").append("com.zalbelia.provider.contact").append("/contacts/biz_profiles").toString());
        bizProfilesWebsitesUri = Uri.parse(new StringBuilder("content://").append("com.zalbelia.provider.contact").append("/contacts/biz_profiles_websites").toString());
        bizProfilesCategoriesUri = Uri.parse(new StringBuilder("content://").append("com.zalbelia.provider.contact").append("/contacts/biz_profiles_categories").toString());
        bizProfilesHoursUri = Uri.parse(new StringBuilder("content://").append("com.zalbelia.provider.contact").append("/contacts/biz_profiles_hours").toString());
        groupDescriptionsUri = Uri.parse(new StringBuilder("content://").append("com.zalbelia.provider.contact").append("/contacts/group_descriptions").toString());
        groupAdminSettingsUri = Uri.parse(new StringBuilder("content://").append("com.zalbelia.provider.contact").append("/contacts/group_admin_settings").toString());
        groupAddBlackListUri = Uri.parse(new StringBuilder("content://").append("com.zalbelia.provider.contact").append("/contacts/group_add_black_list").toString());
        blockListUri = Uri.parse(new StringBuilder("content://").append("com.zalbelia.provider.contact").append("/contacts/block_list").toString());
        propsUri = Uri.parse(new StringBuilder("content://").append("com.zalbelia.provider.contact").append("/contacts/props").toString());
        lastEntryPointUri = Uri.parse(new StringBuilder("content://").append("com.zalbelia.provider.contact").append("/contacts/last_entry_point").toString());
    }

    /**
     * Gives the single table behind a match code for delete and update, where joins can't be used.
     * The collection and item codes of a pair map to the same table: for example, 8 and 9 both
     * give wa_vnames. The table names here repeat those in insert and query, so a new table must
     * be added in all four places.
     */
    public static final String getTableName(Uri uri, int matchId) {
        if ((matchId == 1 || matchId == 2)) {
            return "wa_contacts";
        }
        if ((matchId == 6 || matchId == 7)) {
            return "system_contacts_version_table";
        }
        if ((matchId == 8 || matchId == 9)) {
            return "wa_vnames";
        }
        if ((matchId == 10 || matchId == 11)) {
            return "wa_vnames_localized";
        }
        if ((matchId == 12 || matchId == 13)) {
            return "wa_contact_storage_usage";
        }
        if ((matchId == 14 || matchId == 15)) {
            return "wa_biz_profiles";
        }
        if ((matchId == 16 || matchId == 17)) {
            return "wa_biz_profiles_websites";
        }
        if ((matchId == 26 || matchId == 27)) {
            return "wa_biz_profiles_categories";
        }
        if ((matchId == 20 || matchId == 21)) {
            return "wa_biz_profiles_hours";
        }
        if ((matchId == 18 || matchId == 19)) {
            return "wa_group_descriptions";
        }
        if ((matchId == 22 || matchId == 23)) {
            return "wa_group_admin_settings";
        }
        if ((matchId == 28 || matchId == 29)) {
            return "wa_group_add_black_list";
        }
        if ((matchId == 24 || matchId == 25)) {
            return "wa_block_list";
        }
        if ((matchId == 30 || matchId == 31)) {
            return "wa_props";
        }
        // Code 32 has no odd partner because getUriMatcher registers both of its path forms under
        // 32.
        if (matchId == 32) {
            return "wa_last_entry_point";
        }
        // Reached for code 3 (the database file) and for -1 (no match), so update on the dbfile
        // URI fails here.
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    /**
     * Checks only the scheme and authority, not the path, so a URI with any path under this
     * authority passes; a null URI gives false instead of throwing.
     */
    public static boolean isContactsUri(Uri uri) {
        return (uri != null && TextUtils.equals(uri.getScheme(), "content") && TextUtils.equals(uri.getAuthority(), "com.zalbelia.provider.contact"));
    }

    /**
     * Builds the matcher the first time it is called. The method is synchronized, so a second
     * thread waits for the patterns to be added and never gets a half-filled matcher. Codes are
     * not in path order: for example, biz_profiles_categories uses 26 and 27 while
     * group_descriptions uses 18 and 19.
     */
    public final synchronized UriMatcher getUriMatcher() {
        if (this.uriMatcher == null) {
            // -1 is the code match() returns for a URI that fits no pattern. Every handler turns
            // that into an IllegalArgumentException, except delete and update, which throw through
            // getTableName.
            UriMatcher uriMatcher = new UriMatcher(-1);
            this.uriMatcher = uriMatcher;
            uriMatcher.addURI("com.zalbelia.provider.contact", "contacts", 1);
            // "#" matches one numeric path segment, so contacts/42 gives code 2 and
            // ContentUris.parseId later reads 42 from it.
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/#", 2);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/dbfile", 3);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/system_version", 6);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/system_version/#", 7);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/vnames", 8);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/vnames/#", 9);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/vnames_localized", 10);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/vnames_localized/#", 11);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/storage_usage", 12);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/storage_usage/#", 13);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/biz_profiles", 14);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/biz_profiles/#", 15);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/biz_profiles_websites", 16);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/biz_profiles_websites/#", 17);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/biz_profiles_categories", 26);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/biz_profiles_categories/#", 27);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/biz_profiles_hours", 20);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/biz_profiles_hours/#", 21);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/group_descriptions", 18);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/group_descriptions/#", 19);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/group_admin_settings", 22);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/group_admin_settings/#", 23);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/block_list", 24);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/block_list/#", 25);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/group_add_black_list", 28);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/group_add_black_list/#", 29);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/props", 30);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/props/#", 31);
            // Both forms give code 32. The handlers can't tell them apart, so an id in a
            // last_entry_point URI filters nothing.
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/last_entry_point/", 32);
            this.uriMatcher.addURI("com.zalbelia.provider.contact", "contacts/last_entry_point/#", 32);
        }
        return this.uriMatcher;
    }

    /**
     * Writes one row to the named table and returns the caller's URI with the new row id appended.
     * With replace true, the call goes to the wrapper's replace method; otherwise it goes to
     * insert. Callers pick the table from the match code; this method does no URI matching of its
     * own.
     */
    public final Uri insertOrReplace(Uri uri, boolean replace, String table, ContentValues values) {
        long lastRowId;
        if (replace) {
            // Operation label; built but not used.
            new StringBuilder("ContactProvider/insertOrReplace/REPLACE_").append(table.toUpperCase(Locale.ROOT)).toString();
            // The replace path is chosen only by the __insert_or_replace__ flag that insert reads
            // from the values.
            lastRowId = getDatabaseManager().getWritableDatabase().replace(table, values);
        } else {
            new StringBuilder("ContactProvider/insertOrReplace/INSERT_").append(table.toUpperCase(Locale.ROOT)).toString();
            lastRowId = getDatabaseManager().getWritableDatabase().insert(table, values);
        }
        Uri newUri = ContentUris.withAppendedId(uri, lastRowId);
        // Only the new item URI is notified, not the collection URI that was passed in.
        getContext().getContentResolver().notifyChange(newUri, null);
        return newUri;
    }

    /**
     * Fetches the contact database manager from the DatabaseManagerHolder singleton on first call
     * and reuses it afterwards. Each CRUD method goes through here rather than reading the field
     * directly.
     */
    public final ContactDatabaseManager getDatabaseManager() {
        if (this.databaseManager == null) {
            this.databaseManager = DatabaseManagerHolder.getInstance().contactDatabaseManager;
        }
        return this.databaseManager;
    }

    /**
     * Runs the whole batch inside one transaction on the writable database. super.applyBatch
     * applies each operation in turn, and each one calls back into this provider's insert, update
     * or delete. If any operation throws, the success mark is never set and the batch ends without
     * being committed.
     */
    @Override // android.content.ContentProvider
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operationArrayList) throws OperationApplicationException {
        ContactDatabase writableDatabase = getDatabaseManager().getWritableDatabase();
        // Begins before any operation runs, so the first write already falls inside the
        // transaction.
        writableDatabase.database.beginTransaction();
        try {
            // Results come back in the same order as the operations in the list.
            ContentProviderResult[] results = super.applyBatch(operationArrayList);
            // Set only after every operation has returned. An OperationApplicationException or
            // runtime exception skips it.
            writableDatabase.database.setTransactionSuccessful();
            return results;
        } finally {
            // Runs in finally so the transaction is closed on both success and failure. Without
            // the success mark, ending it rolls back every write in the batch.
            writableDatabase.database.endTransaction();
        }
    }

    /**
     * Deletes rows, or the whole database file for code 3, and returns how many rows went. For an
     * item URI, the id from the path is ANDed with any caller selection. The change is then
     * announced on the URI exactly as it was passed in.
     */
    @Override // android.content.ContentProvider
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int matchId = getUriMatcher().match(uri);
        // The dbfile path skips table lookup and the selection entirely. A successful file delete
        // is reported as one row and a failed one as zero.
        if (matchId == 3) {
            boolean result = getDatabaseManager().deleteDatabaseFile();
            getContext().getContentResolver().notifyChange(uri, null);
            return result ? 1 : 0;
        }
        // Called before the id handling, so an unmatched URI throws before ContentUris.parseId
        // runs.
        String tableName = getTableName(uri, matchId);
        // These are the odd item codes; code 32 is left out, so a last_entry_point id is never
        // added to the filter.
        if (matchId == 2 || matchId == 7 || matchId == 9 || matchId == 11 || matchId == 13 || matchId == 15 || matchId == 17 || matchId == 19 || matchId == 21 || matchId == 23 || matchId == 25 || matchId == 27 || matchId == 29 || matchId == 31) {
            long id = ContentUris.parseId(uri);
            if (TextUtils.isEmpty(selection)) {
                // For example, contacts/5 with no selection becomes "_id = ?" with args ["5"].
                // With selection "jid = ?" and args ["x"], it becomes "_id = ? AND (jid = ?)" with
                // args ["5", "x"].
                selection = "_id = ?";
            } else {
                // The parentheses keep an OR in the caller's selection from escaping the id
                // condition.
                selection = "_id = ? AND (" + selection + ")";
            }
            if (selectionArgs == null) {
                selectionArgs = new String[]{String.valueOf(id)};
            } else {
                // The id goes into slot 0 because its placeholder now comes first. The caller's
                // args shift right by one, so they still line up with their own placeholders.
                String[] newSelectionArgs = new String[selectionArgs.length + 1];
                System.arraycopy(selectionArgs, 0, newSelectionArgs, 1, selectionArgs.length);
                newSelectionArgs[0] = String.valueOf(id);
                selectionArgs = newSelectionArgs;
            }
        }
        new StringBuilder("ContactProvider/delete/DELETE_").append(tableName.toUpperCase(Locale.ROOT)).toString();
        // Returns the count of rows the wrapper's delete reports.
        int categoryNum = getDatabaseManager().getWritableDatabase().delete(tableName, selection, selectionArgs);
        // Observers registered on this URI are told of the change even when no row was deleted.
        getContext().getContentResolver().notifyChange(uri, null);
        return categoryNum;
    }

    /**
     * Returns the MIME type for a URI: "vnd.android.cursor.dir/" for collection codes and
     * "vnd.android.cursor.item/" for item codes, each followed by a suffix per table.
     */
    @Override // android.content.ContentProvider
    public String getType(Uri uri) {
        int matchId = getUriMatcher().match(uri);
        if (matchId == 1) {
            return "vnd.android.cursor.dir/vnd." + "com.zalbelia" + ".provider.contact";
        }
        if (matchId == 2) {
            return "vnd.android.cursor.item/vnd." + "com.zalbelia" + ".provider.contact";
        }
        if (matchId == 18) {
            return "vnd.android.cursor.dir/vnd." + "com.zalbelia" + ".provider.contact.group_descriptions";
        }
        if (matchId == 19) {
            return "vnd.android.cursor.item/vnd." + "com.zalbelia" + ".provider.contact.group_descriptions";
        }
        // The nested switches act as one lookup: each default falls through to the next block of
        // codes.
        switch (matchId) {
            case 6:
                return "vnd.android.cursor.dir/vnd." + "com.zalbelia" + ".provider.contact.system_version";
            case 7:
                return "vnd.android.cursor.item/vnd." + "com.zalbelia" + ".provider.contact.system_version";
            case 8:
                return "vnd.android.cursor.dir/vnd." + "com.zalbelia" + ".provider.contact.vname";
            case 9:
                return "vnd.android.cursor.item/vnd." + "com.zalbelia" + ".provider.contact.vname";
            case 10:
                return "vnd.android.cursor.dir/vnd." + "com.zalbelia" + ".provider.contact.vname_localized";
            case 11:
                return "vnd.android.cursor.item/vnd." + "com.zalbelia" + ".provider.contact.vname_localized";
            case 12:
                return "vnd.android.cursor.dir/vnd." + "com.zalbelia" + ".provider.contact.storage_usage";
            case 13:
                return "vnd.android.cursor.item/vnd." + "com.zalbelia" + ".provider.contact.storage_usage";
            default:
                switch (matchId) {
                    case 22:
                        return "vnd.android.cursor.dir/vnd." + "com.zalbelia" + ".provider.contact.group_admin_settings";
                    case 23:
                        return "vnd.android.cursor.item/vnd." + "com.zalbelia" + ".provider.contact.group_admin_settings";
                    case 24:
                        return "vnd.android.cursor.dir/vnd." + "com.zalbelia" + ".provider.contact.block_list";
                    case 25:
                        return "vnd.android.cursor.item/vnd." + "com.zalbelia" + ".provider.contact.block_list";
                    default:
                        switch (matchId) {
                            case 28:
                                return "vnd.android.cursor.dir/vnd." + "com.zalbelia" + ".provider.contact.group_add_black_list";
                            case 29:
                                return "vnd.android.cursor.item/vnd." + "com.zalbelia" + ".provider.contact.group_add_black_list";
                            case 30:
                                return "vnd.android.cursor.dir/vnd." + "com.zalbelia" + ".provider.contact.props";
                            case 31:
                                return "vnd.android.cursor.item/vnd." + "com.zalbelia" + ".provider.contact.props";
                            // Code 32 is always reported as an item type, whether or not the URI
                            // carries an id.
                            case 32:
                                return "vnd.android.cursor.item/vnd." + "com.zalbelia" + ".provider.contact.last_entry_point";
                            // The suffix is taken from the second path segment. For example,
                            // contacts/biz_profiles_hours has segments ["contacts",
                            // "biz_profiles_hours"], which gives
                            // "vnd.android.cursor.dir/vnd.com.zalbelia.provider.contact.biz_profiles_hours".
                            case 14: case 16: case 20: case 26:
                                return "vnd.android.cursor.dir/vnd." + "com.zalbelia" + ".provider.contact." + uri.getPathSegments().get(1);
                            case 15: case 17: case 21: case 27:
                                return "vnd.android.cursor.item/vnd." + "com.zalbelia" + ".provider.contact." + uri.getPathSegments().get(1);
                            // Code 3 (dbfile) has no MIME type and lands here together with
                            // unmatched URIs.
                            default:
                                throw new IllegalArgumentException("Unknown URI " + uri);
                        }
                }
        }
    }

    /**
     * Adds a row through insertOrReplace for a collection URI, or copies the database file for
     * code 3. An optional "__insert_or_replace__" boolean in the values switches the write from
     * insert to replace. The method returns the new row's URI, or, for a file copy, the dbfile URI
     * on success and null on failure.
     */
    @Override // android.content.ContentProvider
    public Uri insert(Uri uri, ContentValues values) {
        int matchId = getUriMatcher().match(uri);
        boolean replace = false;
        // For the dbfile URI, the values carry only the copy target and no column data.
        if (matchId == 3) {
            // Checked before the manager is touched, so a call without a path leaves the database
            // open.
            if (!values.containsKey("path")) {
                throw new IllegalArgumentException("path is a required value");
            }
            ContactDatabaseManager databaseManager = getDatabaseManager();
            File destinationFile = new File(values.getAsString("path"));
            // Copies the closed contacts database file to the given path; a failed copy returns null.
            boolean copied = false;
            // Holds the manager's monitor for the whole copy and closes the database first, so no
            // connection opened through the manager writes to the file while it is being read.
            synchronized (databaseManager) {
                databaseManager.close();
                // The source is the app's "wa.db" file from the context's database directory.
                // Try-with-resources closes the input channel on every exit path.
                try (FileChannel channel = new FileInputStream(databaseManager.context.getDatabasePath("wa.db")).getChannel()) {
                    // An existing destination file is overwritten from position 0. A missing one
                    // is created first, and if creation fails the method returns null.
                    if (!destinationFile.exists()) {
                        boolean fileCreated = destinationFile.createNewFile();
                        Log.softAssert(fileCreated);
                        if (!fileCreated) {
                            return null;
                        }
                    }
                    try (FileChannel destinationChannel = new FileOutputStream(destinationFile).getChannel()) {
                        try {
                            // Copies channel.size() bytes starting at offset 0 of the destination.
                            // copied becomes true only if transferFrom returns without throwing.
                            destinationChannel.transferFrom(channel, 0, channel.size());
                            copied = true;
                        } catch (IOException ioException) {
                            Log.e("contactdatabasehelper/io exception during database copy" + ioException);
                        }
                    } catch (FileNotFoundException e) {
                        Log.e("contactdatabasehelper/destination error" + e);
                    } catch (IOException ioException) {
                        Log.e("contactdatabasehelper/file stream close error" + ioException);
                    }
                } catch (FileNotFoundException e) {
                    Log.e("contactdatabasehelper/file not found for database copy" + e);
                } catch (IOException ioException) {
                    // Errors creating the destination or closing the source are not logged.
                }
            }
            // The caller's dbfile URI signals success; no row id is appended.
            return copied ? uri : null;
        }
        // Read before the values are written so the flag can steer insertOrReplace. A missing key
        // leaves replace false.
        if (values.containsKey("__insert_or_replace__")) {
            replace = values.getAsBoolean("__insert_or_replace__").booleanValue();
        }
        // Removed so the flag is never written as a column; remove does nothing when the key is
        // absent.
        values.remove("__insert_or_replace__");
        // Each collection code selects its table. This mirrors getTableName, but the table is
        // chosen by code here.
        if (matchId != 6) {
            if (matchId != 8) {
                if (matchId != 10) {
                    if (matchId != 12) {
                        if (matchId != 14) {
                            if (matchId != 16) {
                                if (matchId == 18) {
                                    return insertOrReplace(uri, replace, "wa_group_descriptions", values);
                                }
                                if (matchId == 26) {
                                    return insertOrReplace(uri, replace, "wa_biz_profiles_categories", values);
                                }
                                if (matchId != 32) {
                                    switch (matchId) {
                                        case 1:
                                            return insertOrReplace(uri, replace, "wa_contacts", values);
                                        case 20:
                                            return insertOrReplace(uri, replace, "wa_biz_profiles_hours", values);
                                        case 22:
                                            return insertOrReplace(uri, replace, "wa_group_admin_settings", values);
                                        case 24:
                                            return insertOrReplace(uri, replace, "wa_block_list", values);
                                        case 28:
                                            return insertOrReplace(uri, replace, "wa_group_add_black_list", values);
                                        case 30:
                                            return insertOrReplace(uri, replace, "wa_props", values);
                                        // Every item code, such as 2 or 9, falls through to here,
                                        // so inserts must target a collection URI; code 32 is
                                        // handled before the switch.
                                        default:
                                            throw new IllegalArgumentException("Unknown URI " + uri);
                                    }
                                }
                                return insertOrReplace(uri, replace, "wa_last_entry_point", values);
                            }
                            return insertOrReplace(uri, replace, "wa_biz_profiles_websites", values);
                        }
                        return insertOrReplace(uri, replace, "wa_biz_profiles", values);
                    }
                    return insertOrReplace(uri, replace, "wa_contact_storage_usage", values);
                }
                return insertOrReplace(uri, replace, "wa_vnames_localized", values);
            }
            return insertOrReplace(uri, replace, "wa_vnames", values);
        }
        return insertOrReplace(uri, replace, "system_contacts_version_table", values);
    }

    /**
     * Opens nothing at startup; the database manager is fetched on the first CRUD call through
     * getDatabaseManager.
     */
    @Override // android.content.ContentProvider
    public boolean onCreate() {
        return true;
    }

    /**
     * Picks a table or join expression and a label for the match code, combines any id filter with
     * the caller's selection, and runs the query on the readable database. The returned cursor is
     * registered on the requested URI so that writes which notify that URI can reach its
     * observers.
     */
    @Override // android.content.ContentProvider
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The database is fetched before the URI is matched, so even an unknown URI opens it
        // before the exception.
        ContactDatabase db = getDatabaseManager().getReadableDatabase();
        int matchId = getUriMatcher().match(uri);
        // Left as wa_props for codes 30 and 31, which set no table of their own.
        String tableName = "wa_props";
        String idSelection = null;
        String queryTag;
        if (matchId != 1) {
            if (matchId != 2) {
                switch (matchId) {
                    case 6:
                        queryTag = "CONTACT_SYSTEM_VERSIONS";
                        tableName = "system_contacts_version_table";
                        break;
                    case 7:
                        // The id from ContentUris.parseId is a long and is inlined as a literal.
                        // selectionArgs therefore stay untouched and still line up with the
                        // caller's placeholders.
                        idSelection = new StringBuilder("_id = ").append(ContentUris.parseId(uri)).toString();
                        queryTag = "CONTACT_SYSTEM_VERSION";
                        tableName = "system_contacts_version_table";
                        break;
                    case 8:
                        queryTag = "CONTACT_VNAMES";
                        tableName = "wa_vnames";
                        break;
                    case 9:
                        idSelection = new StringBuilder("_id = ").append(ContentUris.parseId(uri)).toString();
                        queryTag = "CONTACT_VNAME";
                        tableName = "wa_vnames";
                        break;
                    case 10:
                        queryTag = "CONTACT_VNAMES_LOCALIZED";
                        tableName = "wa_vnames_localized";
                        break;
                    case 11:
                        idSelection = new StringBuilder("_id = ").append(ContentUris.parseId(uri)).toString();
                        queryTag = "CONTACT_VNAME_LOCALIZED";
                        tableName = "wa_vnames_localized";
                        break;
                    case 12:
                        queryTag = "CONTACT_STORAGE_USAGES";
                        tableName = "wa_contact_storage_usage";
                        break;
                    case 13:
                        idSelection = new StringBuilder("_id = ").append(ContentUris.parseId(uri)).toString();
                        queryTag = "CONTACT_STORAGE_USAGE";
                        tableName = "wa_contact_storage_usage";
                        break;
                    case 14:
                        queryTag = "CONTACT_BIZ_PROFILES";
                        // LEFT JOIN keeps profiles that have no website rows, with the website
                        // columns null; a profile with several websites appears once per website.
                        tableName = "wa_biz_profiles LEFT JOIN wa_biz_profiles_websites ON (wa_biz_profiles._id = wa_biz_profiles_websites.wa_biz_profile_id)";
                        break;
                    case 15:
                        // Qualified with the table name so the filter refers to wa_biz_profiles'
                        // own _id in the joined result.
                        idSelection = new StringBuilder("wa_biz_profiles._id = ").append(ContentUris.parseId(uri)).toString();
                        queryTag = "CONTACT_BIZ_PROFILE";
                        tableName = "wa_biz_profiles LEFT JOIN wa_biz_profiles_websites ON (wa_biz_profiles._id = wa_biz_profiles_websites.wa_biz_profile_id)";
                        break;
                    case 16:
                        queryTag = "CONTACT_BIZ_PROFILES_WEBSITES";
                        tableName = "wa_biz_profiles_websites";
                        break;
                    case 17:
                        idSelection = new StringBuilder("_id = ").append(ContentUris.parseId(uri)).toString();
                        queryTag = "CONTACT_BIZ_PROFILES_WEBSITE";
                        tableName = "wa_biz_profiles_websites";
                        break;
                    case 18:
                        queryTag = "CONTACT_GROUP_DESCRIPTIONS";
                        tableName = "wa_group_descriptions";
                        break;
                    case 19:
                        idSelection = new StringBuilder("_id = ").append(ContentUris.parseId(uri)).toString();
                        queryTag = "CONTACT_GROUP_DESCRIPTION";
                        tableName = "wa_group_descriptions";
                        break;
                    case 20:
                        // Unlike the websites and categories joins, INNER JOIN returns only
                        // profiles that have at least one hours row.
                        tableName = "wa_biz_profiles INNER JOIN wa_biz_profiles_hours ON (wa_biz_profiles._id = wa_biz_profiles_hours.wa_biz_profile_id)";
                        queryTag = "CONTACT_BIZ_PROFILES_HOURS";
                        break;
                    case 21:
                        // The item form reads wa_biz_profiles_hours alone, not the join used for
                        // code 20, so its columns differ from the collection query.
                        idSelection = new StringBuilder("_id = ").append(ContentUris.parseId(uri)).toString();
                        tableName = "wa_biz_profiles_hours";
                        queryTag = "CONTACT_BIZ_PROFILES_HOUR";
                        break;
                    case 22:
                        queryTag = "CONTACT_ADMIN_SETTINGS_GROUPS";
                        tableName = "wa_group_admin_settings";
                        break;
                    case 23:
                        idSelection = new StringBuilder("_id = ").append(ContentUris.parseId(uri)).toString();
                        queryTag = "CONTACT_ADMIN_SETTINGS_GROUP";
                        tableName = "wa_group_admin_settings";
                        break;
                    case 24:
                        queryTag = "CONTACT_BLOCK_LIST";
                        tableName = "wa_block_list";
                        break;
                    case 25:
                        idSelection = new StringBuilder("_id = ").append(ContentUris.parseId(uri)).toString();
                        queryTag = "CONTACT_BLOCK_LIST_ITEM";
                        tableName = "wa_block_list";
                        break;
                    case 26:
                        tableName = "wa_biz_profiles LEFT JOIN wa_biz_profiles_categories ON (wa_biz_profiles._id = wa_biz_profiles_categories.wa_biz_profile_id)";
                        queryTag = "CONTACT_BIZ_PROFILES_CATEGORIES";
                        break;
                    case 27:
                        idSelection = new StringBuilder("_id = ").append(ContentUris.parseId(uri)).toString();
                        tableName = "wa_biz_profiles_categories";
                        queryTag = "CONTACT_BIZ_PROFILES_CATEGORY";
                        break;
                    case 28:
                        queryTag = "CONTACT_GROUP_ADD_BLACK_LIST";
                        tableName = "wa_group_add_black_list";
                        break;
                    case 29:
                        idSelection = new StringBuilder("_id = ").append(ContentUris.parseId(uri)).toString();
                        queryTag = "CONTACT_GROUP_ADD_BLACK_LIST_ITEM";
                        tableName = "wa_group_add_black_list";
                        break;
                    // No table is assigned here, so the wa_props default applies.
                    case 30:
                        queryTag = "CONTACT_PROPS";
                        break;
                    case 31:
                        idSelection = new StringBuilder("_id = ").append(ContentUris.parseId(uri)).toString();
                        queryTag = "CONTACT_PROPS_ITEM";
                        break;
                    // No id filter is set, so contacts/last_entry_point/7 returns the same rows as
                    // the bare path.
                    case 32:
                        tableName = "wa_last_entry_point";
                        queryTag = "CONTACT_ENTRY_POINT";
                        break;
                    default:
                        throw new IllegalArgumentException("Unknown URI " + uri);
                }
            } else {
                // Qualified so the id refers to wa_contacts' own _id within the joined tables.
                idSelection = new StringBuilder("wa_contacts._id = ").append(ContentUris.parseId(uri)).toString();
                queryTag = "CONTACT";
                // Each contact row is joined by jid to its vname, group description and admin
                // settings. Missing matches leave those columns null rather than dropping the
                // contact.
                tableName = "wa_contacts LEFT JOIN wa_vnames ON (wa_contacts.jid = wa_vnames.jid) LEFT JOIN wa_group_descriptions ON (wa_contacts.jid = wa_group_descriptions.jid) LEFT JOIN wa_group_admin_settings ON (wa_contacts.jid = wa_group_admin_settings.jid)";
            }
        } else {
            queryTag = "CONTACTS";
            tableName = "wa_contacts LEFT JOIN wa_vnames ON (wa_contacts.jid = wa_vnames.jid) LEFT JOIN wa_group_descriptions ON (wa_contacts.jid = wa_group_descriptions.jid) LEFT JOIN wa_group_admin_settings ON (wa_contacts.jid = wa_group_admin_settings.jid)";
        }
        // Builds the WHERE text. If there is neither an id filter nor a caller selection, the
        // string stays empty and the query has no filter.
        StringBuilder sb = new StringBuilder();
        boolean hasIdSelection = !TextUtils.isEmpty(idSelection);
        if (hasIdSelection) {
            sb.append('(');
            sb.append(idSelection);
            sb.append(')');
        }
        // For example, contacts/7 with selection "jid = ?" gives "(wa_contacts._id = 7) AND (jid =
        // ?)". With no id, it gives just "(jid = ?)".
        if (!TextUtils.isEmpty(selection)) {
            if (hasIdSelection) {
                sb.append(" AND ");
            }
            sb.append('(');
            sb.append(selection);
            sb.append(')');
        }
        // The trailing argument is the query label; the wrapper decides what it does with it.
        Cursor cursor = db.query(tableName, projection, sb.toString(), selectionArgs, sortOrder, "ContactProvider/query/QUERY_" + queryTag);
        // Registered on the exact requested URI, which is the one the matching write methods
        // notify.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Updates rows in the single table for the match code and returns the count. Like delete, an
     * item URI adds its id as "_id = ?" ahead of the caller's selection and args. There is no
     * dbfile case, so code 3 throws from getTableName.
     */
    @Override // android.content.ContentProvider
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int matchId = getUriMatcher().match(uri);
        // Joins are never used here, so updating a biz profile item touches wa_biz_profiles alone.
        String tableName = getTableName(uri, matchId);
        // The same odd item codes as in delete; code 32 again gets no id filter.
        if (matchId == 2 || matchId == 7 || matchId == 9 || matchId == 11 || matchId == 13 || matchId == 15 || matchId == 17 || matchId == 19 || matchId == 21 || matchId == 23 || matchId == 25 || matchId == 27 || matchId == 29 || matchId == 31) {
            long id = ContentUris.parseId(uri);
            if (TextUtils.isEmpty(selection)) {
                selection = "_id = ?";
            } else {
                selection = "_id = ? AND (" + selection + ")";
            }
            if (selectionArgs == null) {
                selectionArgs = new String[]{String.valueOf(id)};
            } else {
                // For example, args ["x"] with id 5 become ["5", "x"], matching "_id = ? AND (…)".
                String[] newSelectionArgs = new String[selectionArgs.length + 1];
                System.arraycopy(selectionArgs, 0, newSelectionArgs, 1, selectionArgs.length);
                newSelectionArgs[0] = String.valueOf(id);
                selectionArgs = newSelectionArgs;
            }
        }
        new StringBuilder("ContactProvider/delete/UPDATE_").append(tableName.toUpperCase(Locale.ROOT)).toString();
        // Returns the row count the wrapper reports for the update.
        int update = getDatabaseManager().getWritableDatabase().update(tableName, values, selection, selectionArgs);
        // Sent on the passed URI even if no row changed, so cursors registered on it can reach
        // their observers.
        getContext().getContentResolver().notifyChange(uri, null);
        return update;
    }
}
