/*
 * Data-free row item whose ListItem code is passed in by the caller rather than fixed.
 */
package app.ui;

public class PlaceholderItem extends ListItem {
    public PlaceholderItem(int viewType) {
        super(viewType);
    }
}
