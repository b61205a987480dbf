/*
 * Message-only list row; getContact returns null because it stands for no contact.
 */
package app.ui;

public class EmptyStateItem extends ListItem {
    public final String text;

    public EmptyStateItem(String str) {
        this.text = str;
    }

    @Override // app.ui.ListItem
    public ChatInfo getContact() {
        return null;
    }
}
