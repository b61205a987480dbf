package app.ui;

/**
 * Media visibility settings. Handed to HomeBase; nothing reads it yet.
 */
public class MediaVisibilityManager {
}
