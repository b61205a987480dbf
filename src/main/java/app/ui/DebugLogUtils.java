package app.ui;

/**
 * Debug log helpers. Handed to HomeBase; nothing reads it yet.
 */
public class DebugLogUtils {
}
