/*
 * Runs the receipt migrations against a seeded SQLite database. It checks the moved rows, the
 * stored progress keys and the analytics lines written to the log. Each test starts from fresh
 * singletons, 100 MiB of free storage and the migration flag set to 1, then seeds two jid rows and
 * 300 receipts. Migrations start either through App.startMigrations, whose returned task is
 * awaited, or through the manager directly.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.BatteryManager;

import com.whatsapp.util.Log;
import com.zalbelia.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DatabaseMigrationManagerTest {
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        // Also called before seeding, so no singleton left from an earlier test points at an old
        // database or preference store.
        resetSingletons();
        setFreeStorage(100 * 1024 * 1024);
        KeyValueStore.getInstance().sharedPreferences.edit().putInt(ExperimentKeys.MIGRATION_FLAG, 1).commit();
        db = SqliteHelper.getInstance().openHelper.getWritableDatabase();
        // Row 1 has device 0 and row 2 has device 3, both for the same user. Receipts that point
        // at row 2 are the ones the device migration moves.
        db.execSQL("INSERT INTO jid (_id, user, server, device, type, raw_string) VALUES"
                + " (1, '100', 's.zalbelia.net', 0, 0, '100@s.zalbelia.net'),"
                + " (2, '100', 's.zalbelia.net', 3, 2, '100:3@s.zalbelia.net')");
        // Every third receipt, 100 in all, points at jid row 2, and the other 200 point at row 1.
        // Timestamps run from 1001 to 1300, and _id follows i.
        for (int i = 1; i <= 300; i++) {
            db.execSQL("INSERT INTO receipts (message_row_id, remote_jid_row_id, timestamp) VALUES (?, ?, ?)",
                    new Object[]{i, i % 3 == 0 ? 2 : 1, 1000 + i});
        }
    }

    @After
    public void resetSingletons() {
        DatabaseMigrationManager.instance = null;
        DatabaseOpener.instance = null;
        SqliteHelper.instance = null;
        JidStore.instance = null;
        KeyValueStore.instance = null;
        WorkManager.instance = null;
        ShadowStatFs.reset();
    }

    private static void setFreeStorage(int bytes) {
        // The byte count is turned into blocks and used for the total, free and available counts
        // alike.
        ShadowStatFs.registerStats(App.instance.getFilesDir(), bytes / ShadowStatFs.BLOCK_SIZE, bytes / ShadowStatFs.BLOCK_SIZE,
                bytes / ShadowStatFs.BLOCK_SIZE);
    }

    private static void start() throws Exception {
        // get blocks until the run ends and rethrows any failure in it. startMigrations returns
        // null when the flag is off, so that case does not use this helper.
        FutureTask<Void> run = App.startMigrations();
        run.get();
    }

    private long count(String table) {
        return DatabaseUtils.queryNumEntries(db, table);
    }

    private static List<String> analytics() {
        // Keeps only messages under the app's log tag that start with the analytics prefix.
        return ShadowLog.getLogsForTag(Log.TAG).stream().map(l -> l.msg).filter(m -> m.startsWith("analytics/"))
                .collect(Collectors.toList());
    }

    @Test
    public void startRunsBothReceiptMigrationsToCompletion() throws Exception {
        start();

        assertEquals(200, count("receipt_user"));
        assertEquals(100, count("receipt_device"));
        assertEquals(0, count("receipts"));
        KeyValueStore prefs = KeyValueStore.getInstance();
        // The user migration's index stops at 299 because receipt 300 is a multiple of 3 and
        // belongs to the device migration.
        assertEquals(299, prefs.getLong("receipt_user_index"));
        assertEquals(300, prefs.getLong("receipt_device_index"));
        assertTrue(prefs.getBoolean("receipt_user_migrated") && prefs.getBoolean("receipt_device_migrated"));
        assertTrue(DatabaseMigrationManager.getInstance().migrations.isEmpty());
        // The device migration has put jid row 2 into the cache.
        assertTrue(DatabaseMigrationManager.getInstance().jidStore.jidCache.containsKey(2L));
        List<String> events = analytics();
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.contains("migrationName=receipt_user status=0")
                && e.contains("migratedCount=200 failedRecordCount=0")));
        assertTrue(events.stream().anyMatch(e -> e.contains("migrationName=receipt_device status=0")));
        assertTrue(events.stream().anyMatch(e -> e.contains("MigrationRecord migrationCount=2 failureCount=0")
                && e.contains("allCompleted=true")));
    }

    @Test
    public void secondStartDoesNothing() throws Exception {
        start();
        // Row 301 is added after the first run has finished. The second run leaves it in place and
        // logs no migration event.
        db.execSQL("INSERT INTO receipts (message_row_id, remote_jid_row_id, timestamp) VALUES (301, 1, 1)");
        ShadowLog.clear();

        start();

        assertEquals(1, count("receipts"));
        assertTrue(analytics().stream().noneMatch(e -> e.contains("MigrationEvent")));
    }

    @Test
    public void poisonRowIsSkippedAndTheMigrationStillFinishes() throws Exception {
        // Receipt 151 is not a multiple of 3, so it is a user-migration row. With its message id
        // null, it is counted as failed and left in receipts, and the migration still marks itself
        // done with 199 rows.
        db.execSQL("UPDATE receipts SET message_row_id = NULL WHERE _id = 151");

        start();

        assertEquals(199, count("receipt_user"));
        assertEquals(1, count("receipts"));
        assertTrue(KeyValueStore.getInstance().getBoolean("receipt_user_migrated"));
        assertTrue(analytics().stream().anyMatch(e -> e.contains("migrationName=receipt_user status=0")
                && e.contains("migratedCount=199 failedRecordCount=1")));
    }

    @Test
    public void lowStorageOrLowBatteryStartsNothing() throws Exception {
        // With only 10 MiB free, all 300 receipts stay untouched.
        setFreeStorage(10 * 1024 * 1024);
        start();
        assertEquals(300, count("receipts"));

        setFreeStorage(100 * 1024 * 1024);
        // A sticky battery broadcast reporting a low, unplugged battery blocks the start even
        // after storage is restored.
        App.instance.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_BATTERY_LOW, true).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        start();
        assertEquals(300, count("receipts"));
        assertFalse(DatabaseMigrationManager.getInstance().shouldStartMigration());
    }

    @Test
    public void noFlagNoRun() {
        KeyValueStore.getInstance().sharedPreferences.edit().putInt(ExperimentKeys.MIGRATION_FLAG, 0).commit();

        assertNull(App.startMigrations());
    }

    @Test
    public void runStoppedByStorageLetsALaterRunStart() {
        DatabaseMigrationManager manager = DatabaseMigrationManager.getInstance();
        manager.registerMigration(ReceiptMigration.users());
        // 1 MiB stops this run early, which is logged as not all completed. Raising storage
        // afterwards lets a second run on the same manager move all 200 rows.
        setFreeStorage(1024 * 1024);
        manager.runMigrations(() -> true);
        assertTrue(analytics().stream().anyMatch(e -> e.contains("MigrationRecord") && e.contains("allCompleted=false")));

        setFreeStorage(100 * 1024 * 1024);
        manager.runMigrations(() -> true);

        assertEquals(200, count("receipt_user"));
    }

    @Test
    public void runRecordCountsOnlyMigrationsThatDidNotComplete() throws Exception {
        // Without its target table, the device migration fails with status 2, while the user
        // migration still moves its 200 rows.
        db.execSQL("DROP TABLE receipt_device");

        start();

        assertEquals(200, count("receipt_user"));
        List<String> events = analytics();
        assertTrue(events.stream().anyMatch(e -> e.contains("priority=1 MigrationEvent migrationName=receipt_device status=2")));
        assertTrue(events.toString(), events.stream().anyMatch(e -> e.contains("MigrationRecord migrationCount=2 failureCount=2")
                && e.contains("allCompleted=false")));
        assertEquals(2, KeyValueStore.getInstance().getLong("receipt_device_failure_count"));
    }
}
