package app.ui;

/**
 * A contact's name as lists show it: the saved name, else the number.
 */
public class ContactNameFormatter {
    public String getDisplayName(ChatInfo contact) {
        return contact.link != null ? contact.link : contact.jid.user;
    }
}
