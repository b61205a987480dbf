/*
 * Orders contact rows by whether they have a non-null link, with linked rows first; rows alike in
 * that respect fall back to ContactNameComparator's order.
 */
package app.ui;

public class ContactRowComparator extends ContactNameComparator {
    public ContactRowComparator(ContactFilter contactFilter, EphemeralController ephemeralController) {
        super(contactFilter, ephemeralController);
    }

    // Contacts with a phonebook entry come before those without one
    @Override
    public int compareContacts(ChatInfo chatInfo, ChatInfo chatInfo2) {
        boolean hasEntry;
        boolean otherHasEntry = false;
        if (chatInfo.link != null) {
            hasEntry = true;
        } else {
            hasEntry = false;
        }
        if (chatInfo2.link != null) {
            otherHasEntry = true;
        }
        // Equal link states defer to the name comparison; otherwise the linked row wins, e.g. a
        // linked first argument against an unlinked second gives -1.
        if (hasEntry == otherHasEntry) {
            return super.compareContacts(chatInfo, chatInfo2);
        }
        return hasEntry ? -1 : 1;
    }
}
