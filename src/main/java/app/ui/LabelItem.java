/*
 * Single text value that LabelHolder shows beside an icon tinted with a fixed colour.
 */
package app.ui;

public class LabelItem extends ListItem {
    public String text;

    public LabelItem() {
        super(301);
    }
}
