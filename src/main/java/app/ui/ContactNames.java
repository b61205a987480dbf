package app.ui;

/**
 * The names shown for contacts.
 */
public class ContactNames {
    public final ContactFilter contactFilter;

    public ContactNames(ContactFilter contactFilter) {
        this.contactFilter = contactFilter;
    }

    public String getFullName(ChatInfo chatInfo) {
        return contactFilter.getDisplayName(chatInfo);
    }

    /** The first word of the name. */
    public String getDisplayName(ChatInfo chatInfo) {
        return contactFilter.getDisplayName(chatInfo).trim().split("\\s+")[0];
    }
}
