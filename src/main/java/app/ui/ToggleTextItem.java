package app.ui;

/**
 * Item for ToggleTextHolder: a text (null shows the switch instead) and a subtext.
 */
public class ToggleTextItem extends ListItem {
    public String text;
    public String subtext;

    public ToggleTextItem() {
        super(104);
    }
}
