package app.ui;

/**
 * The status broadcast, the chat that statuses are sent to.
 */
public class StatusJid extends ChatKey {
    public static final StatusJid INSTANCE = new StatusJid();

    private StatusJid() {
        super("status", "broadcast");
    }

    @Override
    public int getType() {
        return 5;
    }
}
