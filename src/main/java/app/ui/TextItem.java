/*
 * Immutable single text row that TextRowHolder puts into its text view.
 */
package app.ui;

public class TextItem extends ListItem {
    public final String text;

    public TextItem(String str) {
        super(100);
        this.text = str;
    }
}
