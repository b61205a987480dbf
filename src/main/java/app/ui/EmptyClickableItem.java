package app.ui;

/**
 * Item for EmptyClickableHolder, which binds nothing. Passes code 1002, apart from ClickableItem's 1001.
 */
public class EmptyClickableItem extends ListItem {
    public EmptyClickableItem() {
        super(1002);
    }
}
