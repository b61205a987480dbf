package app.ui;

/**
 * A contact of the phone's address book, with one of its numbers.
 */
public class PhoneContactRow {
    public final long contactId;
    public final String name;
    public final String phone;

    public PhoneContactRow(long contactId, String name, String phone) {
        this.contactId = contactId;
        this.name = name;
        this.phone = phone;
    }
}
