package app.ui;

/**
 * Item for LabelTitleHolder: a title and an optional detail.
 */
public class TitleDetailItem extends ListItem {
    public String title;
    public String detail;

    public TitleDetailItem() {
        super(103);
    }
}
