/*
 * Title-only list row that starts a section; getContact returns null because it is not a contact.
 */
package app.ui;

public class SectionHeaderItem extends ListItem {
    public final String title;

    public SectionHeaderItem(String str) {
        this.title = str;
    }

    @Override // app.ui.ListItem
    public ChatInfo getContact() {
        return null;
    }
}
