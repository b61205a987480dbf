/*
 * On each text change, stores the raw query and its parsed terms on the PhoneContactsSelector and
 * refreshes its contacts; submitting changes nothing and returns false.
 */
package app.ui;

import com.zalbelia.contact.picker.PhoneContactsSelector;

public class PhoneContactsSearchListener implements SearchQueryListener {
    public final PhoneContactsSelector selector;

    public PhoneContactsSearchListener(PhoneContactsSelector selector) {
        this.selector = selector;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        PhoneContactsSelector phoneContactsSelector = this.selector;
        phoneContactsSelector.searchQuery = newText;
        phoneContactsSelector.searchTerms = SearchFilter.parseTerms(newText, ((BaseActivity) phoneContactsSelector).locale);
        // A query that parses to no terms is stored as null, so it counts as no search rather than
        // a search with zero terms; the refresh runs after this step.
        if (this.selector.searchTerms.isEmpty()) {
            this.selector.searchTerms = null;
        }
        PhoneContactsSelector.refreshContacts(this.selector);
        return false;
    }
}
