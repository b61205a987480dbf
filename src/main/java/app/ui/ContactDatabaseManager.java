package app.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the contacts database, wa.db in the app's database folder, and creates its tables. Its
 * methods lock on the manager, as callers that copy the file do.
 */
public class ContactDatabaseManager {
    public static final String DATABASE_NAME = "wa.db";

    public final Context context;
    private final SQLiteOpenHelper openHelper;

    public ContactDatabaseManager(Context context) {
        this.context = context;
        this.openHelper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The tables and columns that the contact provider's and the contact store's SQL read.
                db.execSQL("CREATE TABLE wa_contacts (_id INTEGER PRIMARY KEY, jid TEXT, display_name TEXT, link TEXT, subject TEXT, is_app_contact INTEGER)");
                db.execSQL("CREATE TABLE wa_vnames (_id INTEGER PRIMARY KEY, jid TEXT, verified_name TEXT)");
                db.execSQL("CREATE TABLE wa_group_descriptions (_id INTEGER PRIMARY KEY, jid TEXT, description TEXT)");
                db.execSQL("CREATE TABLE wa_group_admin_settings (_id INTEGER PRIMARY KEY, jid TEXT)");
                db.execSQL("CREATE TABLE wa_biz_profiles (_id INTEGER PRIMARY KEY)");
                db.execSQL("CREATE TABLE wa_biz_profiles_websites (_id INTEGER PRIMARY KEY, wa_biz_profile_id INTEGER)");
                db.execSQL("CREATE TABLE wa_biz_profiles_categories (_id INTEGER PRIMARY KEY, wa_biz_profile_id INTEGER)");
                db.execSQL("CREATE TABLE wa_biz_profiles_hours (_id INTEGER PRIMARY KEY, wa_biz_profile_id INTEGER)");
                db.execSQL("CREATE TABLE system_contacts_version_table (_id INTEGER PRIMARY KEY)");
                db.execSQL("CREATE TABLE wa_vnames_localized (_id INTEGER PRIMARY KEY)");
                db.execSQL("CREATE TABLE wa_contact_storage_usage (_id INTEGER PRIMARY KEY)");
                db.execSQL("CREATE TABLE wa_block_list (_id INTEGER PRIMARY KEY)");
                db.execSQL("CREATE TABLE wa_group_add_black_list (_id INTEGER PRIMARY KEY)");
                db.execSQL("CREATE TABLE wa_props (_id INTEGER PRIMARY KEY)");
                db.execSQL("CREATE TABLE wa_last_entry_point (_id INTEGER PRIMARY KEY)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Version 1 is the only schema.
            }
        };
    }

    public synchronized ContactDatabase getWritableDatabase() {
        return new ContactDatabase(openHelper.getWritableDatabase());
    }

    public synchronized ContactDatabase getReadableDatabase() {
        return new ContactDatabase(openHelper.getReadableDatabase());
    }

    /** Closes the database; the next get opens it again. */
    public synchronized void close() {
        openHelper.close();
    }

    /** Closes the database and deletes its file; the next get creates it anew. */
    public synchronized boolean deleteDatabaseFile() {
        openHelper.close();
        return context.deleteDatabase(DATABASE_NAME);
    }
}
