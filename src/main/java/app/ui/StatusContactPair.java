/*
 * A ContactItem holding an item source and a ChatInfo, both fixed at construction, with no other
 * behaviour.
 */
package app.ui;

public class StatusContactPair extends ContactItem {
    public final ContactItemSource source;
    public final ChatInfo contact;

    public StatusContactPair(ContactItemSource itemSource, ChatInfo itemContact) {
        this.source = itemSource;
        this.contact = itemContact;
    }
}
