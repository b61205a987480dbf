package app.ui;

public class PickerSearchListener implements SearchQueryListener {
    public final ContactSelectorBase host;

    public PickerSearchListener(ContactSelectorBase host) {
        this.host = host;
    }

    @Override
    public boolean onQueryTextChange(String str) {
        ContactSelectorBase selector = this.host;
        selector.searchQuery = str;
        selector.searchTerms = SearchFilter.parseTerms(str, ((BaseActivity) selector).locale);
        // A query with no terms is stored as null, which the search task reads as no query at all.
        if (selector.searchTerms.isEmpty()) {
            selector.searchTerms = null;
        }
        selector.refreshContacts();
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        return false;
    }
}
