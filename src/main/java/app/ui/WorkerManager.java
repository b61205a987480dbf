package app.ui;

/**
 * The app's background workers. Handed to HomeBase; nothing reads it yet.
 */
public class WorkerManager {
}
