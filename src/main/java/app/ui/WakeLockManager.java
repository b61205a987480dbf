package app.ui;

/**
 * The app's wake locks. Handed to HomeBase; nothing reads it yet.
 */
public class WakeLockManager {
}
