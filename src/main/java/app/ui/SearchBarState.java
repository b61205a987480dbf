package app.ui;

/**
 * Whether the search bar over the list is hidden, and its bottom edge in the list's coordinates.
 */
public class SearchBarState {
    public boolean hidden = true;
    public int bottom;
}
