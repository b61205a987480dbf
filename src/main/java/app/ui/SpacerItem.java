/*
 * Data-free row item taking its ListItem code from the caller, like PlaceholderItem.
 */
package app.ui;

public class SpacerItem extends ListItem {
    public SpacerItem(int viewType) {
        super(viewType);
    }
}
