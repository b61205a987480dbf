package app.ui;

/**
 * Immutable pair of a contact and the source it came from.
 */
public class StatusContactPair implements ContactItem {
    public final ContactItemSource source;
    public final Contact contact;

    public StatusContactPair(ContactItemSource itemSource, Contact itemContact) {
        this.source = itemSource;
        this.contact = itemContact;
    }
}
