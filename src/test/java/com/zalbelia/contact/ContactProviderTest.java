/*
 * Robolectric tests of ContactProvider, driven through the application's ContentResolver. They
 * cover inserts, queries that join vname and business-profile child tables, update and delete by
 * directory and item URIs, insert-or-replace, atomic batches, MIME types, the database-file URI
 * and refusal of unknown URIs. setUp nulls DatabaseManagerHolder.instance so no test reuses the
 * holder left by an earlier one. The helpers insert, rows and item turn values, cursors and ids
 * into the short forms the assertions compare.
 */
package com.zalbelia.contact;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;

import app.ui.DatabaseManagerHolder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Drives the provider as the manifest declares it, through the app's ContentResolver. */
@RunWith(RobolectricTestRunner.class)
public class ContactProviderTest {
    /**
     * Every column carries its table prefix, because both wa_contacts and wa_vnames have a jid
     * column, which would be ambiguous unqualified in a join.
     */
    private static final String[] JOINED = {"wa_contacts._id", "wa_contacts.jid", "wa_vnames.verified_name"};

    /**
     * Gives each test its own directory, deleted afterwards; it holds the database copy.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ContentResolver resolver;

    @Before
    public void setUp() {
        DatabaseManagerHolder.instance = null;
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /**
     * Arguments alternate key and value, and every value is stored through String.valueOf, so 1
     * becomes "1" and true becomes "true". An odd count throws on the last key.
     */
    private Uri insert(Uri uri, Object... keysAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put((String) keysAndValues[i], String.valueOf(keysAndValues[i + 1]));
        }
        return resolver.insert(uri, values);
    }

    private void insertTwoContactsWithVnames() {
        insert(ContactProvider.contactsUri, "jid", "1@s.example");
        insert(ContactProvider.contactsUri, "jid", "2@s.example");
        insert(ContactProvider.vnamesUri, "jid", "1@s.example", "verified_name", "One");
        insert(ContactProvider.vnamesUri, "jid", "2@s.example", "verified_name", "Two");
    }

    /** Reads each row's columns, joined by "|", sorted by the first projected column. */
    private List<String> rows(Uri uri, String[] projection, String selection, String... args) {
        List<String> rows = new ArrayList<>();
        // No args means null selectionArgs. The first projected column doubles as the sort order,
        // and a null projection leaves the order to the provider. try-with-resources closes the
        // cursor.
        try (Cursor cursor = resolver.query(uri, projection, selection, args.length == 0 ? null : args, projection == null ? null : projection[0])) {
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.append(i == 0 ? "" : "|").append(cursor.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    /**
     * Appends the id as the last path segment, for example contactsUri followed by "/2".
     */
    private Uri item(Uri dir, long id) {
        return ContentUris.withAppendedId(dir, id);
    }

    @Test
    public void insertedContactsReadBackJoinedWithTheirVnames() {
        insertTwoContactsWithVnames();

        // Ids 1 and 2 follow the insert order, and each contact is joined to the vname with the
        // same jid.
        assertEquals(List.of("1|1@s.example|One", "2|2@s.example|Two"), rows(ContactProvider.contactsUri, JOINED, null));
        assertEquals(List.of("2|2@s.example|Two"), rows(item(ContactProvider.contactsUri, 2), JOINED, null));
        // The item URI's id and the extra selection must both match: id 2 has name "Two", so
        // asking for "One" gives no rows.
        assertEquals(List.of(), rows(item(ContactProvider.contactsUri, 2), JOINED, "wa_vnames.verified_name = ?", "One"));
    }

    @Test
    public void updateAndDeleteByItemUriLeaveTheOtherContact() {
        insertTwoContactsWithVnames();
        ContentValues values = new ContentValues();
        values.put("jid", "3@s.example");

        assertEquals(1, resolver.update(item(ContactProvider.contactsUri, 1), values, null, null));
        assertEquals(List.of("1|3@s.example|null", "2|2@s.example|Two"), rows(ContactProvider.contactsUri, JOINED, null));
        assertEquals(1, resolver.delete(item(ContactProvider.contactsUri, 2), null, null));
        assertEquals(List.of("1|3@s.example|null"), rows(ContactProvider.contactsUri, JOINED, null));
        // A delete on the vnames directory with a selection removes only the matching row.
        assertEquals(1, resolver.delete(ContactProvider.vnamesUri, "verified_name = ?", new String[]{"One"}));
        assertEquals(List.of("Two"), rows(ContactProvider.vnamesUri, new String[]{"verified_name"}, null));
    }

    @Test
    public void insertOrReplaceReplacesTheRowThatPlainInsertRefuses() {
        insert(ContactProvider.contactsUri, "_id", 1, "jid", "1@s.example");

        // A second plain insert with an existing _id is refused and comes back as the item URI
        // with id -1.
        assertEquals(item(ContactProvider.contactsUri, -1), insert(ContactProvider.contactsUri, "_id", 1, "jid", "2@s.example"));
        // The extra key __insert_or_replace__ in the values asks for a replace; the row keeps _id
        // 1 and takes the new jid.
        Uri replaced = insert(ContactProvider.contactsUri, "_id", 1, "jid", "2@s.example", "__insert_or_replace__", true);

        assertEquals(item(ContactProvider.contactsUri, 1), replaced);
        assertEquals(List.of("1|2@s.example"), rows(ContactProvider.contactsUri, new String[]{"wa_contacts._id", "wa_contacts.jid"}, null));
    }

    @Test
    public void bizProfileQueriesJoinTheirChildTables() {
        // Profile 1 gets a website and hours, and profile 2 gets a category.
        insert(ContactProvider.bizProfilesUri, "_id", 1);
        insert(ContactProvider.bizProfilesUri, "_id", 2);
        insert(ContactProvider.bizProfilesWebsitesUri, "_id", 10, "wa_biz_profile_id", 1);
        insert(ContactProvider.bizProfilesHoursUri, "_id", 20, "wa_biz_profile_id", 1);
        insert(ContactProvider.bizProfilesCategoriesUri, "_id", 30, "wa_biz_profile_id", 2);

        String[] websites = {"wa_biz_profiles._id", "wa_biz_profiles_websites._id"};
        // Querying profiles keeps profile 2 without a website, with null in the website column.
        assertEquals(List.of("1|10", "2|null"), rows(ContactProvider.bizProfilesUri, websites, null));
        assertEquals(List.of("2|null"), rows(item(ContactProvider.bizProfilesUri, 2), websites, null));
        String[] hours = {"wa_biz_profiles._id", "wa_biz_profiles_hours._id"};
        // The hours URI returns only the profile that has hours.
        assertEquals(List.of("1|20"), rows(ContactProvider.bizProfilesHoursUri, hours, null));
        String[] categories = {"wa_biz_profiles._id", "wa_biz_profiles_categories._id"};
        // The categories URI returns both profiles, with null for profile 1, which has no
        // category.
        assertEquals(List.of("1|null", "2|30"), rows(ContactProvider.bizProfilesCategoriesUri, categories, null));
    }

    @Test
    public void everyItemUriUpdatesAndDeletesOnlyItsOwnRow() {
        // 14 directory URIs that all follow the same item-URI rules.
        Uri[] dirs = {ContactProvider.contactsUri, ContactProvider.systemVersionUri, ContactProvider.vnamesUri,
                ContactProvider.vnamesLocalizedUri, ContactProvider.storageUsageUri, ContactProvider.bizProfilesUri,
                ContactProvider.bizProfilesWebsitesUri, ContactProvider.bizProfilesCategoriesUri,
                ContactProvider.bizProfilesHoursUri, ContactProvider.groupDescriptionsUri,
                ContactProvider.groupAdminSettingsUri, ContactProvider.blockListUri, ContactProvider.groupAddBlackListUri,
                ContactProvider.propsUri};
        ContentValues newId = new ContentValues();
        // Updating a row to _id 3 moves it, so the later queries can tell which row each call
        // touched.
        newId.put("_id", 3);
        for (Uri dir : dirs) {
            String path = dir.getPath();
            // The path is the assertion message and names the URI that failed. The first insert
            // must return item id 1.
            assertEquals(path, item(dir, 1), insert(dir, "_id", 1));
            insert(dir, "_id", 2);

            // Trace: rows 1 and 2 exist, row 2 becomes 3 and row 1 is deleted; id 1 then matches
            // nothing and id 3 matches one row.
            assertEquals(path, 1, resolver.update(item(dir, 2), newId, null, null));
            assertEquals(path, 1, resolver.delete(item(dir, 1), null, null));
            assertEquals(path, 0, rows(item(dir, 1), null, null).size());
            assertEquals(path, 1, rows(item(dir, 3), null, null).size());
        }
        // lastEntryPointUri is checked only through its directory URI, with a query and a delete.
        insert(ContactProvider.lastEntryPointUri, "_id", 1);
        assertEquals(1, rows(ContactProvider.lastEntryPointUri, null, null).size());
        assertEquals(1, resolver.delete(ContactProvider.lastEntryPointUri, null, null));
    }

    @Test
    public void applyBatchCommitsAllOrNothing() throws Exception {
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();
        batch.add(ContentProviderOperation.newInsert(ContactProvider.contactsUri).withValue("jid", "1@s.example").build());
        batch.add(ContentProviderOperation.newInsert(ContactProvider.vnamesUri).withValue("jid", "1@s.example").withValue("verified_name", "One").build());
        // The batch goes to the provider's authority. Inserting the vname in the same batch makes
        // it readable through the join right away.
        ContentProviderResult[] results = resolver.applyBatch("com.zalbelia.provider.contact", batch);
        assertEquals(item(ContactProvider.contactsUri, 1), results[0].uri);
        assertEquals(List.of("1|1@s.example|One"), rows(ContactProvider.contactsUri, JOINED, null));

        ArrayList<ContentProviderOperation> failing = new ArrayList<>();
        failing.add(ContentProviderOperation.newInsert(ContactProvider.contactsUri).withValue("jid", "2@s.example").build());
        failing.add(ContentProviderOperation.newAssertQuery(ContactProvider.contactsUri).withExpectedCount(5).build());
        assertThrows(OperationApplicationException.class, () -> resolver.applyBatch("com.zalbelia.provider.contact", failing));
        assertEquals(List.of("1|1@s.example|One"), rows(ContactProvider.contactsUri, JOINED, null));
    }

    @Test
    public void getTypeNamesDirAndItemTypes() {
        // Directory and item URIs differ in the cursor.dir or cursor.item prefix. Contacts use the
        // bare provider name, and other tables append their table name.
        assertEquals("vnd.android.cursor.dir/vnd.com.zalbelia.provider.contact", resolver.getType(ContactProvider.contactsUri));
        assertEquals("vnd.android.cursor.item/vnd.com.zalbelia.provider.contact", resolver.getType(item(ContactProvider.contactsUri, 4)));
        assertEquals("vnd.android.cursor.item/vnd.com.zalbelia.provider.contact.group_descriptions",
                resolver.getType(item(ContactProvider.groupDescriptionsUri, 4)));
        assertEquals("vnd.android.cursor.dir/vnd.com.zalbelia.provider.contact.props", resolver.getType(ContactProvider.propsUri));
    }

    @Test
    public void dbfileInsertCopiesTheDatabaseAndDeleteRemovesIt() throws Exception {
        insertTwoContactsWithVnames();
        // The app's wa.db, whose bytes the copy must match.
        File database = RuntimeEnvironment.getApplication().getDatabasePath("wa.db");
        File copy = new File(folder.getRoot(), "copy.db");

        // Inserting a path copies the database there and returns dbFileUri itself. A path whose
        // parent directory does not exist returns null.
        assertEquals(ContactProvider.dbFileUri, insert(ContactProvider.dbFileUri, "path", copy.getPath()));
        assertNull(insert(ContactProvider.dbFileUri, "path", new File(folder.getRoot(), "missing/copy.db").getPath()));
        assertArrayEquals(Files.readAllBytes(database.toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals(2, rows(ContactProvider.contactsUri, null, null).size());

        // Deleting dbFileUri counts 1 and removes the file, and later queries find no contacts.
        assertEquals(1, resolver.delete(ContactProvider.dbFileUri, null, null));
        assertFalse(database.exists());
        assertEquals(0, rows(ContactProvider.contactsUri, null, null).size());
    }

    @Test
    public void unknownUrisAndAMissingPathAreRefused() {
        // An extra path segment matches no route, and every operation then throws
        // IllegalArgumentException.
        Uri unknown = Uri.withAppendedPath(ContactProvider.contactsUri, "nothing");
        assertThrows(IllegalArgumentException.class, () -> insert(unknown, "_id", 1));
        assertThrows(IllegalArgumentException.class, () -> resolver.query(unknown, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.update(unknown, new ContentValues(), null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.delete(unknown, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.getType(unknown));
        // An insert on dbFileUri without a path value is refused the same way.
        assertThrows(IllegalArgumentException.class, () -> insert(ContactProvider.dbFileUri, "other", 1));
    }
}
