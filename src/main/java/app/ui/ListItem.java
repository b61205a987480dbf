package app.ui;

/**
 * A row of a list, of one view type.
 */
public abstract class ListItem {
    public final int viewType;

    public ListItem(int viewType) {
        this.viewType = viewType;
    }

    public ListItem() {
        this(0);
    }

    /** The row's contact, or null for rows without one. */
    public ChatInfo getContact() {
        return null;
    }
}
