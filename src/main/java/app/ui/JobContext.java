package app.ui;

/**
 * Runs the app's background jobs.
 */
public class JobContext {
}
