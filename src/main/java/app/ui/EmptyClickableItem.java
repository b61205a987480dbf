package app.ui;

/**
 * Item for EmptyClickableHolder, which binds nothing. Passes code 1001.
 */
public class EmptyClickableItem extends ListItem {
    public EmptyClickableItem() {
        super(1001);
    }
}
