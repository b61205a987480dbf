/*
 * Data-free row item passing 207 to ListItem; DividerHolder binds nothing from it.
 */
package app.ui;

public class DividerItem extends ListItem {
    public DividerItem() {
        super(207);
    }
}
