package app.ui;

/**
 * The actions on a screen's selected messages.
 */
public class MessageActions {
    public final MessageSelectionActivity activity;

    public MessageActions(MessageSelectionActivity activity) {
        this.activity = activity;
    }
}
