/*
 * Runs the app's registered database migrations through one shared instance. Callers register
 * DatabaseMigration objects by name. runMigrations first copies every readable row of the jid
 * table into the JID cache, then walks a snapshot of the registry. For each migration it runs a
 * before step, a series of batched query rounds each in its own transaction, and an after step.
 * The last processed row index is written to the migration's prefs after each committed batch. A
 * completed migration is marked and removed from the map, and the pass repeats while any migration
 * completed. shouldStartMigration gates every stage on battery and free storage, and an
 * AtomicBoolean keeps two runs from overlapping.
 */
package app.ui;

import android.database.Cursor;
import android.database.SQLException;
import android.util.Pair;

import com.whatsapp.jid.Jid;
import com.whatsapp.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class DatabaseMigrationManager {

    /**
     * Published through getInstance with double-checked locking; volatile makes the fully built
     * object visible to threads that skip the lock.
     */
    public static volatile DatabaseMigrationManager instance;

    /**
     * Registry keyed by migration name and guarded by synchronizing on the map itself.
     * registerMigration adds entries, and runMigrations snapshots them and removes each completed
     * one under the same lock.
     */
    public final Map<String, DatabaseMigration> migrations = new HashMap<>();
    /**
     * Set by getAndSet at the start of runMigrations and cleared at its end, so only one run
     * proceeds at a time.
     */
    public final AtomicBoolean migrationInProgress = new AtomicBoolean(false);
    public final JidStore jidStore;
    public final ContactStore contactStore;
    public final DatabaseConfig databaseConfig;
    public final FileStore fileStore;
    public final ChatInfoCache chatInfoCache;
    public final AnalyticsLogger analyticsLogger;
    public final MessageStore messageStore;
    public final ChatStore chatStore;
    public final GroupStore groupStore;
    public final StatusStore statusStore;
    public final CallStore callStore;
    public final SessionStore sessionStore;
    public final KeyStore keyStore;
    public final StorageMonitor storageMonitor;
    public final MessageQueue messageQueue;
    public final ReceiptStore receiptStore;
    public final MediaStore mediaStore;
    public final PendingStore pendingStore;
    public final LabelStore labelStore;
    public final ContactCache contactCache;
    public final AvatarStore avatarStore;
    public final UserPreferences userPreferences;
    public final ThumbnailStore thumbnailStore;
    public final BackupStore backupStore;
    public final SearchIndex searchIndex;
    public final NewsletterStore newsletterStore;
    public final SqliteHelper sqliteHelper;
    public final JobScheduler jobScheduler;
    public final WorkManager workManager;
    public final NetworkMonitor networkMonitor;
    public final FileManager fileManager;
    public final DeviceStore deviceStore;
    public final MediaCache mediaCache;
    public final SettingsStore settingsStore;
    public final BackupManager backupManager;
    public final SyncManager syncManager;
    public final NotificationStore notificationStore;
    public final HistoryStore historyStore;
    public final PropertyStore propertyStore;
    public final EventLog eventLog;
    public final DatabaseOpener databaseOpener;
    public final DbSizeTracker dbSizeTracker;
    public final MigrationMetrics migrationMetrics;
    public final DiskMonitor diskMonitor;

    /**
     * Only stores each collaborator; nothing is read or started here, so the instance is usable
     * only after getInstance or a caller has passed in every dependency.
     */
    public DatabaseMigrationManager(
            final JidStore jidStore,
            final ContactStore contactStore,
            final DatabaseConfig databaseConfig,
            final FileStore fileStore,
            final ChatInfoCache chatInfoCache,
            final AnalyticsLogger analyticsLogger,
            final MessageStore messageStore,
            final ChatStore chatStore,
            final GroupStore groupStore,
            final StatusStore statusStore,
            final CallStore callStore,
            final SessionStore sessionStore,
            final KeyStore keyStore,
            final StorageMonitor storageMonitor,
            final MessageQueue messageQueue,
            final ReceiptStore receiptStore,
            final MediaStore mediaStore,
            final PendingStore pendingStore,
            final LabelStore labelStore,
            final ContactCache contactCache,
            final AvatarStore avatarStore,
            final UserPreferences userPreferences,
            final ThumbnailStore thumbnailStore,
            final BackupStore backupStore,
            final SearchIndex searchIndex,
            final NewsletterStore newsletterStore,
            final SqliteHelper sqliteHelper,
            final JobScheduler jobScheduler,
            final WorkManager workManager,
            final NetworkMonitor networkMonitor,
            final FileManager fileManager,
            final DeviceStore deviceStore,
            final MediaCache mediaCache,
            final SettingsStore settingsStore,
            final BackupManager backupManager,
            final SyncManager syncManager,
            final NotificationStore notificationStore,
            final HistoryStore historyStore,
            final PropertyStore propertyStore,
            final EventLog eventLog,
            DatabaseOpener databaseOpener,
            DbSizeTracker dbSizeTracker,
            MigrationMetrics migrationMetrics,
            DiskMonitor diskMonitor) {
        this.contactStore = contactStore;
        this.jidStore = jidStore;
        this.databaseConfig = databaseConfig;
        this.fileStore = fileStore;
        this.chatInfoCache = chatInfoCache;
        this.analyticsLogger = analyticsLogger;
        this.messageStore = messageStore;
        this.chatStore = chatStore;
        this.groupStore = groupStore;
        this.statusStore = statusStore;
        this.callStore = callStore;
        this.sessionStore = sessionStore;
        this.keyStore = keyStore;
        this.storageMonitor = storageMonitor;
        this.messageQueue = messageQueue;
        this.receiptStore = receiptStore;
        this.mediaStore = mediaStore;
        this.pendingStore = pendingStore;
        this.labelStore = labelStore;
        this.contactCache = contactCache;
        this.avatarStore = avatarStore;
        this.userPreferences = userPreferences;
        this.thumbnailStore = thumbnailStore;
        this.backupStore = backupStore;
        this.searchIndex = searchIndex;
        this.newsletterStore = newsletterStore;
        this.sqliteHelper = sqliteHelper;
        this.jobScheduler = jobScheduler;
        this.workManager = workManager;
        this.networkMonitor = networkMonitor;
        this.fileManager = fileManager;
        this.deviceStore = deviceStore;
        this.mediaCache = mediaCache;
        this.settingsStore = settingsStore;
        this.backupManager = backupManager;
        this.syncManager = syncManager;
        this.notificationStore = notificationStore;
        this.historyStore = historyStore;
        this.propertyStore = propertyStore;
        this.eventLog = eventLog;
        this.databaseOpener = databaseOpener;
        this.dbSizeTracker = dbSizeTracker;
        this.migrationMetrics = migrationMetrics;
        this.diskMonitor = diskMonitor;
    }

    /**
     * The first caller builds the singleton under the class lock; later callers return the
     * volatile field without locking. The second null check stops two threads that both saw null
     * from building two instances.
     */
    public static DatabaseMigrationManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseMigrationManager.class) {
                if (instance == null) {
                    JidStore jidStore = JidStore.getInstance();
                    ContactStore contactStore = ContactStore.getInstance();
                    DatabaseConfig databaseConfig = DatabaseConfig.instance;
                    // DatabaseConfig is read from its static field rather than a getter, so it is
                    // checked before construction goes any further.
                    Preconditions.checkNotNull(databaseConfig);
                    FileStore fileStore = FileStore.getInstance();
                    ChatInfoCache chatInfoCache = ChatInfoCache.getInstance();
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.getInstance();
                    MessageStore messageStore = MessageStore.getInstance();
                    ChatStore chatStore = ChatStore.getInstance();
                    GroupStore groupStore = GroupStore.getInstance();
                    StatusStore statusStore = StatusStore.getInstance();
                    CallStore callStore = CallStore.getInstance();
                    SessionStore sessionStore = SessionStore.getInstance();
                    KeyStore keyStore = KeyStore.getInstance();
                    StorageMonitor storageMonitor = StorageMonitor.getInstance();
                    MessageQueue messageQueue = MessageQueue.getInstance();
                    ReceiptStore receiptStore = ReceiptStore.getInstance();
                    MediaStore mediaStore = MediaStore.getInstance();
                    PendingStore pendingStore = PendingStore.getInstance();
                    LabelStore labelStore = LabelStore.getInstance();
                    ContactCache contactCache = ContactCache.getInstance();
                    AvatarStore avatarStore = AvatarStore.getInstance();
                    UserPreferences userPreferences = UserPreferences.getInstance();
                    ThumbnailStore thumbnailStore = ThumbnailStore.getInstance();
                    BackupStore backupStore = BackupStore.getInstance();
                    SearchIndex searchIndex = SearchIndex.getInstance();
                    NewsletterStore newsletterStore = NewsletterStore.getInstance();
                    SqliteHelper sqliteHelper = SqliteHelper.getInstance();
                    JobScheduler jobScheduler = JobScheduler.getInstance();
                    WorkManager workManager = WorkManager.getInstance();
                    NetworkMonitor networkMonitor = NetworkMonitor.getInstance();
                    FileManager fileManager = FileManager.getInstance();
                    DeviceStore deviceStore = DeviceStore.getInstance();
                    MediaCache mediaCache = MediaCache.getInstance();
                    SettingsStore settingsStore = SettingsStore.getInstance();
                    BackupManager backupManager = BackupManager.getInstance();
                    SyncManager syncManager = SyncManager.getInstance();
                    NotificationStore notificationStore = NotificationStore.getInstance();
                    HistoryStore historyStore = HistoryStore.getInstance();
                    PropertyStore propertyStore = PropertyStore.getInstance();
                    EventLog eventLog = EventLog.getInstance();
                    // DatabaseOpener has no getInstance here and is created lazily with the same
                    // double-checked pattern under its own class lock. It is built from the
                    // JidStore singleton and passed to the constructor.
                    if (DatabaseOpener.instance == null) {
                        synchronized (DatabaseOpener.class) {
                            if (DatabaseOpener.instance == null) {
                                DatabaseOpener.instance = new DatabaseOpener(JidStore.getInstance());
                            }
                        }
                    }
                    // The last three dependencies are fetched inline, so they are resolved after
                    // DatabaseOpener is ensured.
                    instance = new DatabaseMigrationManager(
                            jidStore,
                            contactStore,
                            databaseConfig,
                            fileStore,
                            chatInfoCache,
                            analyticsLogger,
                            messageStore,
                            chatStore,
                            groupStore,
                            statusStore,
                            callStore,
                            sessionStore,
                            keyStore,
                            storageMonitor,
                            messageQueue,
                            receiptStore,
                            mediaStore,
                            pendingStore,
                            labelStore,
                            contactCache,
                            avatarStore,
                            userPreferences,
                            thumbnailStore,
                            backupStore,
                            searchIndex,
                            newsletterStore,
                            sqliteHelper,
                            jobScheduler,
                            workManager,
                            networkMonitor,
                            fileManager,
                            deviceStore,
                            mediaCache,
                            settingsStore,
                            backupManager,
                            syncManager,
                            notificationStore,
                            historyStore,
                            propertyStore,
                            eventLog,
                            DatabaseOpener.instance,
                            DbSizeTracker.getInstance(),
                            MigrationMetrics.getInstance(),
                            DiskMonitor.getInstance()
                    );
                }
            }
        }
        return instance;
    }

    /**
     * A null migration is ignored. A migration that already reports itself migrated fails the
     * state check instead of being queued.
     */
    public void registerMigration(DatabaseMigration migration) {
        if (migration == null) {
            return;
        }

        // an already migrated migration must not be registered
        Preconditions.checkState(!migration.isMigrated());

        // The name is the registry key, so two migrations with the same name cannot both be
        // queued.
        String migrationName = migration.name;
        synchronized (this.migrations) {
            // A duplicate name only logs a warning; the put below replaces the earlier entry with
            // the new one.
            if (this.migrations.containsKey(migrationName)) {
                Log.w("DatabaseMigrationManager/registerMigration/duplicate;" +
                        " name=" + migrationName);
            }
            this.migrations.put(migrationName, migration);
        }
    }

    public static boolean isMigrationNeeded(KeyValueStore keyValueStore) {
        // Any stored flag value of 1 or more means migrations are needed; 0 or a negative value
        // means they are not.
        return keyValueStore.getInt(ExperimentKeys.MIGRATION_FLAG) >= 1;
    }

    /**
     * Loads the JID table into the JID cache, then runs every registered migration in
     * batches, repeating the pass while at least one migration completes and the
     * cancel check allows it. Per-migration and overall results are sent as events.
     */
    public void runMigrations(CancelCheck cancelCheck) {
        // Prevent concurrent execution of migration process
        if (this.migrationInProgress.getAndSet(true)) {
            Log.w("DatabaseMigrationManager/processMigration/migration already in progress");
            return;
        }

        // Loads every jid row before any migration runs, so migrations that resolve jid row ids
        // find them in the cache instead of querying per row.
        final JidStore jidStore = this.jidStore;
        final Stopwatch jidLoadTimer = new Stopwatch();
        jidLoadTimer.start();
        // Try-with-resources closes the cursor and then the readable connection, even if reading a
        // row throws.
        try (DatabaseConnection connection = jidStore.dbHelper.getReadableDatabase();
             Cursor cursor = connection.database.rawQuery(
                     "SELECT _id, user, server, agent, device, type, raw_string FROM jid", null)) {
            while (cursor.moveToNext()) {
                long rowId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                Jid jid = jidStore.readJid(cursor);
                // Rows that readJid cannot turn into a Jid are skipped, so they are absent from
                // the cache.
                if (jid != null) {
                    jidStore.cacheJid(rowId, jid);
                }
            }
        }
        jidStore.jidCache.size();
        jidLoadTimer.elapsedMillis();

        // Summary record for the whole run. It starts with the free storage, the database size and
        // how many migrations are registered at this moment.
        final MigrationRecord migrationStats = new MigrationRecord();
        migrationStats.failureCount = 0L;
        migrationStats.freeStorage = (double) this.storageMonitor.getAvailableBytes();
        Number initialDbSize = this.dbSizeTracker.getDbSize();
        // The size tracker may return null, in which case the starting size in the record stays
        // null instead of being converted.
        migrationStats.dbSize = initialDbSize == null ? null : Double.valueOf(initialDbSize.longValue());
        migrationStats.migrationCount = (long) this.migrations.size();

        // Sequential execution of registered migrations with cancellation support
        final Stopwatch migrationStopwatch =
                new Stopwatch("DatabaseMigrationManager/processMigration");
        // Becomes true only when some migration completes in this pass. That decides whether the
        // outer loop makes another pass over the remaining, still registered migrations.
        boolean hadActivityInLastCycle;
        do {
            final List<DatabaseMigration> migrationList;
            synchronized (this.migrations) {
                // Iterates over a copy so that removals in this pass, and registrations from other
                // threads, do not disturb the loop.
                migrationList = new ArrayList<>(this.migrations.values());
            }
            hadActivityInLastCycle = false;

            for (DatabaseMigration migration : migrationList) {
                Log.i("DatabaseMigrationManager/processMigration/" + migration.name);
                // A cancel request stops this pass at once. The do-while condition then also sees
                // the cancel and ends the run.
                if (!cancelCheck.shouldContinue()) {
                    break;
                }

                if (!shouldStartMigration()) {
                    Log.i("DatabaseMigrationManager/processMigration/"
                            + "should not start migration at this time, skipping");
                    // Low battery or storage ends the pass and clears the activity flag. No
                    // further pass runs, even if an earlier migration in this pass completed.
                    hadActivityInLastCycle = false;
                    break;
                }

                // A migration whose prerequisites are not met is skipped for this pass without
                // counting as a failure. It stays registered and is tried again if another pass
                // runs.
                if (!migration.hasPrerequisites()) {
                    Log.w("DatabaseMigrationManager/processMigration/pre requisites check failed for: " +
                            migration.name);
                    continue;
                }

                // An already migrated entry is skipped but not removed from the map, so it keeps
                // allCompleted false at the end of the run.
                if (migration.isMigrated()) {
                    Log.i("DatabaseMigrationManager/processMigration/already migrated: " + migration.name);
                    continue;
                }

                // The size before the migration is the denominator of the size increase ratio that
                // is logged and reported below.
                final long sizeBefore = migration.sqliteHelper.getDatabaseSize();
                Log.i("DatabaseMigration/doMigration/begin/name=" + migration.name
                        + "; before_size=" + sizeBefore + "; start_index=" + migration.getStartIndex());

                final Stopwatch migrationTimer = new Stopwatch();
                migrationTimer.start();

                final Stopwatch beforeTimer = new Stopwatch(migration.name + "/before_migrate");
                boolean failed;
                boolean interrupted;
                try {
                    // Conditions are checked again right before beforeMigration, because earlier
                    // migrations in this pass may have used up time, battery or storage.
                    if (shouldStartMigration() && cancelCheck.shouldContinue()) {
                        migration.beforeMigration();
                        interrupted = false;
                    } else {
                        interrupted = true;
                    }
                    failed = false;
                } catch (Exception e) {
                    Log.e("DatabaseMigration/beforeMigration", e);
                    migration.errorReporter.report("DatabaseMigration/" + migration.name
                            + "/beforeMigration/error", -1);
                    failed = true;
                    interrupted = false;
                }
                beforeTimer.elapsedMillis();

                // Running totals over all rounds of this migration: rows migrated and rows given
                // up on and skipped.
                long migratedCount = 0L;
                long failedCount = 0L;
                if (!failed && !interrupted) {
                    try {
                        while (true) {
                            // Each round begins by checking conditions again. If they fail, the
                            // migration counts as interrupted rather than failed, so it is not
                            // marked migrated and its failure count is not raised.
                            if (!shouldStartMigration() || !cancelCheck.shouldContinue()) {
                                interrupted = true;
                                break;
                            }
                            // Each round resumes from the start index the migration reports, which
                            // follows the index last written to its prefs.
                            long startIndex = migration.getStartIndex();
                            final int batchLimit = migration.getBatchSize();
                            // batchLimit caps the rows handled in one round, while batchSize is
                            // the current window and shrinks or grows inside the round.
                            int batchSize = batchLimit;
                            int processed = 0;
                            int skipped = 0;
                            Pair<Integer, Integer> batchTotals;

                            // Work through the batch; the size doubles after a success and halves after a failure
                            smallBatches:
                            while (true) {
                                // The round ends once processed plus skipped rows reach the limit,
                                // or on cancel. The totals so far are kept either way.
                                if (processed + skipped >= batchLimit || !cancelCheck.shouldContinue()) {
                                    batchTotals = new Pair<>(processed, skipped);
                                    break;
                                }

                                final SqliteHelper helper = migration.sqliteHelper;
                                helper.ensureOpen();
                                // Each batch opens and commits its own transaction, so the work
                                // must not already be inside an outer transaction. Otherwise the
                                // per-batch commits and index saves would not be independent.
                                Preconditions.checkState(!helper.openHelper.getDatabase().sqliteDatabase.inTransaction(),
                                        "Database migration shouldn't be wrapped to a transaction.");

                                // preBatchWork runs on a readable connection before the write
                                // transaction. A failure there is only logged, and the batch still
                                // runs.
                                try (DatabaseConnection connection = migration.sqliteHelper.getReadableDatabase()) {
                                    migration.preBatchWork(connection, startIndex, batchSize);
                                } catch (Exception e) {
                                    Log.e("DatabaseMigration/doMigrationInSmallBatch/failed preBatchWork; startIndex="
                                            + startIndex + "; batchSize=" + batchSize, e);
                                }

                                try (DatabaseConnection connection = migration.sqliteHelper.getWritableDatabase()) {
                                    Log.i("DatabaseMigration/doMigrationInSmallBatch; startIndex=" + startIndex
                                            + "; batchSize=" + batchSize);
                                    // Shared with the transaction listener. Below, it is also set
                                    // to true when processBatch returns a positive last index and
                                    // the transaction is marked successful.
                                    final AtomicBoolean committed = new AtomicBoolean(false);
                                    Pair<Long, Integer> batchResult;
                                    try (DatabaseTransaction transaction = new DatabaseTransaction(connection.database,
                                            connection.lock, new TransactionStateListener(committed))) {
                                        DatabaseWrapper database = connection.database;
                                        String query = migration.getQuery();
                                        // The query is bound with the start index and the window
                                        // size as its two arguments.
                                        String[] args = {String.valueOf(startIndex), String.valueOf(batchSize)};
                                        // the tag is built, but rawQuery does not take it
                                        String queryTag = "MIGRATION_GET_QUERY_FOR_" + migration.name;
                                        try (Cursor cursor = database.rawQuery(query, args)) {
                                            // The window is clamped to the rows actually returned.
                                            // For example, a window of 50 over 7 remaining rows
                                            // becomes 7, and later doubling starts from 7.
                                            batchSize = Math.min(batchSize, cursor.getCount());
                                            // No rows means the migration has reached its end. The
                                            // empty transaction is marked successful and the round
                                            // exits with its current totals.
                                            if (batchSize == 0) {
                                                transaction.setSuccessful();
                                                batchTotals = new Pair<>(processed, skipped);
                                                break smallBatches;
                                            }
                                            // processBatch returns the last index it reached and
                                            // the number of rows it processed. A last index of 0
                                            // or less leaves the transaction unmarked, so it is
                                            // treated like a failed batch.
                                            batchResult = migration.processBatch(cursor);
                                            long lastIndex = batchResult.first;
                                            if (lastIndex > 0L) {
                                                migration.prefs.setLong(migration.getIndexKey(), lastIndex);
                                                transaction.setSuccessful();
                                                committed.set(true);
                                            }
                                        }
                                    } catch (SQLException e) {
                                        // Only SQL errors that the migration judges recoverable
                                        // for this window size are absorbed. Other errors
                                        // propagate to the outer catch and mark the migration
                                        // failed.
                                        if (!migration.isRecoverable(e, batchSize)) {
                                            throw e;
                                        }
                                        // A recoverable error is recorded as an uncommitted batch
                                        // with no last index, which sends the code into the
                                        // shrink-or-skip path.
                                        committed.set(false);
                                        batchResult = new Pair<>(-1L, 0);
                                    }

                                    // After a commit, the processed count and the start index move
                                    // to the batch's last row. The index is saved again outside
                                    // the transaction.
                                    if (committed.get()) {
                                        long lastIndex = batchResult.first;
                                        if (lastIndex > 0L) {
                                            processed += batchResult.second;
                                            migration.prefs.setLong(migration.getIndexKey(), lastIndex);
                                            startIndex = lastIndex;
                                        }
                                        // The window doubles but never exceeds what is left of the
                                        // limit. With a limit of 100, 25 rows done and a window of
                                        // 25, the next window is min(75, 50) = 50. After that
                                        // window, 75 are done and the next is min(25, 100) = 25.
                                        batchSize = Math.min(batchLimit - processed - skipped, batchSize << 1);
                                    } else {
                                        // Move the start index up to the first row the query returns
                                        try {
                                            // On a failed batch, the start index advances to one
                                            // below the first _id the query returns, skipping gaps
                                            // of absent ids. Math.max keeps it from moving
                                            // backward; for example, start 100 with first _id 250
                                            // becomes 249.
                                            DatabaseWrapper database = connection.database;
                                            String query = migration.getQuery();
                                            String[] args = {String.valueOf(startIndex), String.valueOf(batchSize)};
                                            // the tag is built, but rawQuery does not take it
                                            String queryTag = "MIGRATION_GET_QUERY_FOR_" + migration.name;
                                            try (Cursor cursor = database.rawQuery(query, args)) {
                                                cursor.moveToNext();
                                                startIndex = Math.max(startIndex,
                                                        cursor.getInt(cursor.getColumnIndexOrThrow("_id")) - 1);
                                            }
                                        } catch (SQLException e) {
                                            // keep the current start index
                                        }
                                        // Once the window is down to a single row, that row is
                                        // given up on. The index moves past it, the skip is
                                        // counted, and the new index is persisted so a later run
                                        // does not retry it.
                                        if (batchSize == 1) {
                                            Log.e("DatabaseMigration/doMigration/failedRecord/name=" + migration.name
                                                    + "; index=" + startIndex);
                                            startIndex += 1L;
                                            skipped++;
                                            migration.prefs.setLong(migration.getIndexKey(), startIndex);
                                        } else {
                                            // Otherwise the failing window is halved with integer
                                            // division, for example 100, 50, 25, 12, 6, 3, 1, to
                                            // isolate the bad row.
                                            batchSize /= 2;
                                        }
                                    }
                                }
                            }

                            // The round's totals feed the per-migration counts reported in the
                            // event below.
                            int migrated = batchTotals.first;
                            migratedCount += migrated;
                            int skippedRecords = batchTotals.second;
                            failedCount += skippedRecords;
                            // Skipped rows also count as progress, so a round that only skips bad
                            // rows still leads to another round.
                            boolean madeProgress = migrated > 0 || skippedRecords > 0;
                            migration.getStartIndex();
                            migrationTimer.checkpoint();
                            // A round that neither processed nor skipped anything ends the batch
                            // phase. This happens when the query returned no rows.
                            if (!madeProgress) {
                                break;
                            }
                        }
                    } catch (Exception e) {
                        // Any exception escaping the rounds, including an unrecoverable
                        // SQLException rethrown above, marks the migration failed and is reported
                        // under the migration's name.
                        Log.e("DatabaseMigration/doMigration", e);
                        migration.errorReporter.report("DatabaseMigration/" + migration.name + "/error", -1);
                        failed = true;
                    }
                    Log.i("DatabaseMigration/doMigration/migrated/name=" + migration.name
                            + "; current_index=" + migration.getStartIndex()
                            + "; time spent=" + migrationTimer.elapsedMillis());
                }

                // afterMigration runs only when the before step and every round finished without
                // failure or interruption. An exception here still marks the migration failed.
                if (!failed && !interrupted) {
                    final Stopwatch afterTimer = new Stopwatch(migration.name + "/after_migrate");
                    try {
                        migration.afterMigration();
                    } catch (Exception e) {
                        Log.e("DatabaseMigration/afterMigration", e);
                        migration.errorReporter.report("DatabaseMigration/" + migration.name
                                + "/afterMigration/error", -1);
                        failed = true;
                    }
                    afterTimer.elapsedMillis();
                }

                // The size is measured again so that the reported increase is the ratio of after
                // to before. For example, 200 bytes to 300 bytes gives 1.5.
                final long sizeAfter = migration.sqliteHelper.getDatabaseSize();
                final double sizeAfterValue = sizeAfter;
                final double sizeBeforeValue = sizeBefore;
                Log.i("DatabaseMigration/doMigration/db size:" + sizeAfter + " increase:"
                        + (sizeAfterValue / sizeBeforeValue));
                final long duration = migrationTimer.elapsedMillis();

                final MigrationEvent event = new MigrationEvent();
                event.dbSizeBefore = sizeBeforeValue;
                event.dbSizeAfter = sizeAfterValue;
                event.migrationName = migration.name;
                event.dbSizeIncrease = sizeAfterValue / sizeBeforeValue;
                event.durationMs = duration;
                event.migratedCount = migratedCount;
                event.failedRecordCount = failedCount;
                event.failureCount = migration.getFailureCount();
                // 1 = interrupted, 2 = failed, 0 = completed
                if (interrupted) {
                    event.status = 1;
                } else if (failed) {
                    event.status = 2;
                } else {
                    event.status = 0;
                }
                // Failed migrations are logged with priority and also as a debug event; completed
                // and interrupted ones use the plain logEvent call.
                if (event.status == 2) {
                    migration.analyticsLogger.logEventWithPriority(event, 1);
                    AnalyticsLogger.logDebugEvent(event, "");
                } else {
                    migration.analyticsLogger.logEvent(event, null, false);
                }

                final boolean succeeded;
                // Only a clean run marks the migration as migrated, so interrupted or failed ones
                // are attempted again by a later run.
                if (!failed && !interrupted) {
                    migration.markMigrated();
                    succeeded = true;
                } else {
                    if (failed) {
                        // The persisted failure count grows only on failure, not on interruption.
                        // That count is what the event reports on later runs.
                        migration.prefs.setLong(migration.getFailureCountKey(), migration.getFailureCount() + 1L);
                        String migrationName = migration.name;
                        // The two receipt migrations raise a separate report once their persisted
                        // failure count reaches 20, and again on each later failure.
                        if (("receipt_device".equals(migrationName) || "receipt_user".equals(migrationName))
                                && migration.getFailureCount() >= 20L) {
                            migration.errorReporter.report("receipt_migration_keep_failing", 3);
                        }
                    }
                    succeeded = false;
                }

                // A completed migration leaves the registry and sets the activity flag, which
                // triggers another pass over whatever remains.
                if (succeeded) {
                    synchronized (this.migrations) {
                        this.migrations.remove(migration.name);
                        hadActivityInLastCycle = true;
                        continue;
                    }
                }
                // Counts each migration in this pass that was interrupted or failed. Prerequisite
                // skips and already migrated entries never reach this line.
                migrationStats.failureCount = migrationStats.failureCount + 1L;
                Log.w("DatabaseMigrationManager/processMigration/migration failed; migration.name=" + migration.name);
            }

        } while (hadActivityInLastCycle && cancelCheck.shouldContinue());

        migrationStats.elapsedTime = migrationStopwatch.elapsedMillis();
        Number finalDbSize = this.dbSizeTracker.getDbSize();
        migrationStats.finalDbSize = finalDbSize == null ? null : Double.valueOf(finalDbSize.longValue());
        // The run counts as complete only when the registry is empty. That includes migrations
        // registered by other threads during the run and already migrated entries that were
        // skipped.
        migrationStats.allCompleted = this.migrations.isEmpty();
        if (migrationStats.allCompleted) {
            this.analyticsLogger.logEvent(migrationStats, null, false);
        } else {
            this.analyticsLogger.logEventWithPriority(migrationStats, 1);
            AnalyticsLogger.logDebugEvent(migrationStats, "");
        }
        // Clearing the flag lets the next call to runMigrations proceed.
        this.migrationInProgress.set(false);
    }

    /**
     * Called before each migration, before its before step and before each batch round, so a run
     * stops once battery or storage drops.
     */
    public boolean shouldStartMigration() {
        if (!this.workManager.batteryState.isSufficient()) {
            Log.w("DatabaseMigrationManager/shouldStartMigration/insufficient power for migration");
            return false;
        }

        long availableBytes = this.storageMonitor.getAvailableBytes();
        // The limit is exclusive: exactly 10485760 free bytes is still too little, and migration
        // needs at least one byte more.
        if (availableBytes <= 10485760L) { // 10 MB
            Log.w("DatabaseMigrationManager/shouldStartMigration/insufficient storage for migration; availableInternalPhoneStorage=" +
                    availableBytes + "; minInternalStorageRequired=" + 10485760L);
            return false;
        }

        // Both the battery and the storage checks passed.
        return true;
    }
}
