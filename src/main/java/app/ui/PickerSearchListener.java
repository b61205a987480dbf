/*
 * On each text change, stores the raw query and its parsed terms on the ContactSelectorBase, turns
 * an empty term list into null, and calls refreshContacts; submit returns false.
 */
package app.ui;

public class PickerSearchListener implements SearchQueryListener {
    public final ContactSelectorBase host;

    public PickerSearchListener(ContactSelectorBase host) {
        this.host = host;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        ContactSelectorBase selector = this.host;
        selector.searchQuery = newText;
        selector.searchTerms = SearchFilter.parseTerms(newText, ((BaseActivity) selector).locale);
        if (selector.searchTerms.isEmpty()) {
            selector.searchTerms = null;
        }
        selector.refreshContacts();
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
