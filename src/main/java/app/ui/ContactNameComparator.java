/*
 * Sorts ChatInfo entries by the name ContactFilter picks (the display name, else the jid's user,
 * else empty). A Collator for the locale that EphemeralController gives follows that locale's
 * rules rather than raw character codes.
 */
package app.ui;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders contacts by their shown name in the app's locale.
 */
public class ContactNameComparator implements Comparator {
    public final ContactFilter contactFilter;
    public final Collator collator;

    public ContactNameComparator(ContactFilter contactFilter, EphemeralController locale) {
        this.contactFilter = contactFilter;
        this.collator = Collator.getInstance(locale.getLocale());
    }

    @Override
    public final int compare(Object a, Object b) {
        // The raw Comparator takes any objects, so passing a non-ChatInfo value throws
        // ClassCastException.
        return compareContacts((ChatInfo) a, (ChatInfo) b);
    }

    public int compareContacts(ChatInfo chatInfo, ChatInfo chatInfo2) {
        return collator.compare(contactFilter.getDisplayName(chatInfo), contactFilter.getDisplayName(chatInfo2));
    }
}
