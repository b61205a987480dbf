package app.ui;

import android.database.Cursor;
import android.database.SQLException;
import android.util.Pair;

/**
 * One migration of the message database, run in batches by DatabaseMigrationManager. Its progress
 * (the last migrated _id), its failure count and its done flag are kept in the KeyValueStore
 * under keys made from its name.
 */
public abstract class DatabaseMigration {
    public final String name;
    public final SqliteHelper sqliteHelper;
    public final KeyValueStore prefs;
    public final ErrorReporter errorReporter;
    public final AnalyticsLogger analyticsLogger;

    public DatabaseMigration(String name, SqliteHelper sqliteHelper, KeyValueStore prefs,
                             ErrorReporter errorReporter, AnalyticsLogger analyticsLogger) {
        this.name = name;
        this.sqliteHelper = sqliteHelper;
        this.prefs = prefs;
        this.errorReporter = errorReporter;
        this.analyticsLogger = analyticsLogger;
    }

    /** Selects the next rows after _id ? (first argument), at most ? of them (second), with an _id column. */
    public abstract String getQuery();

    /** Migrates the cursor's rows; returns the last _id migrated and how many rows were. */
    public abstract Pair<Long, Integer> processBatch(Cursor cursor);

    /** The most rows one round of batches may take. */
    public abstract int getBatchSize();

    /** Whether a failed batch of this size may be retried smaller, down to skipping its row. */
    public abstract boolean isRecoverable(SQLException e, int batchSize);

    public boolean hasPrerequisites() {
        return true;
    }

    public void beforeMigration() {
    }

    public void afterMigration() {
    }

    public void preBatchWork(DatabaseConnection connection, long startIndex, int batchSize) {
    }

    public String getIndexKey() {
        return name + "_index";
    }

    public String getFailureCountKey() {
        return name + "_failure_count";
    }

    public long getStartIndex() {
        return prefs.getLong(getIndexKey());
    }

    public long getFailureCount() {
        return prefs.getLong(getFailureCountKey());
    }

    public boolean isMigrated() {
        return prefs.getBoolean(name + "_migrated");
    }

    public void markMigrated() {
        prefs.setBoolean(name + "_migrated", true);
    }
}
