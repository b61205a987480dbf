package app.ui;

/**
 * The settings of each chat.
 */
public class ChatSettings {
    /** The contact's status updates are muted: listed last and dimmed. */
    public boolean statusMuted;
}
