package app.ui;

/**
 * A group's description as its admins wrote it.
 */
public class GroupDescription {
    public final String text;

    public GroupDescription(String text) {
        this.text = text;
    }
}
