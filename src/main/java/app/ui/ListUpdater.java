package app.ui;

/**
 * Updates the chat list when a chat changes.
 */
public class ListUpdater {
}
