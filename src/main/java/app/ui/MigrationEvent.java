package app.ui;

/**
 * The outcome of one migration in a run. Status 0 is completed, 1 interrupted, 2 failed.
 */
public class MigrationEvent extends AnalyticsEvent {
    public String migrationName;
    public int status;
    public long durationMs;
    public long migratedCount;
    public long failedRecordCount;
    public long failureCount;
    public double dbSizeBefore;
    public double dbSizeAfter;
    public double dbSizeIncrease;
}
