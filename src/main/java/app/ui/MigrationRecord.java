package app.ui;

/**
 * The summary of one migration run.
 */
public class MigrationRecord extends AnalyticsEvent {
    public long migrationCount;
    public long failureCount;
    public long elapsedTime;
    public Double freeStorage;
    public Double dbSize;
    public Double finalDbSize;
    public boolean allCompleted;
}
