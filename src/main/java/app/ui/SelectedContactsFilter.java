/*
 * Predicate that passes a contact when contactFilter.matches accepts it against the stored list,
 * always with true as the third argument; FilteredNonWaContactsLoader uses it to filter by the
 * request list.
 */
package app.ui;

import java.util.List;

public class SelectedContactsFilter implements ChatPredicate {
    public final ContactFilter contactFilter;
    public final List contacts;

    public SelectedContactsFilter(List list, ContactFilter contactFilter) {
        this.contacts = list;
        this.contactFilter = contactFilter;
    }

    @Override
    public boolean matches(ChatInfo chatInfo) {
        return this.contactFilter.matches(chatInfo, this.contacts, true);
    }
}
