/*
 * Holds the invite picker's state. Search terms set on searchTerms drive a
 * FilteredNonWaContactsLoader through the LoaderBinder, and each loader result reaches listItems
 * and listState through InviteResultObserver.
 */
package app.ui;

import androidx.lifecycle.ViewModel;

public class InviteNonWhatsAppViewModel extends ViewModel {
    public final EphemeralController locale;
    public final ContactInfoProvider contactProvider;
    public final ContactFilter contactFilter;
    public final ObserverRegistry listItems = new ObserverRegistry();
    /**
     * Codes posted here: 0 while a new query is pending, 1 for no rows without terms, 3 for no
     * rows with terms, 2 when rows exist.
     */
    public final ObservableBase listState = new ObservableBase();
    public ObservableBase selection = new ObservableBase();
    public LiveValue event = new LiveValue();
    public ObservableBase searchTerms = new ObservableBase();

    public InviteNonWhatsAppViewModel(ContactInfoProvider contactInfoProvider, EphemeralController ephemeralController, ContactFilter contactFilter, LoaderBinder loaderBinder) {
        this.contactProvider = contactInfoProvider;
        this.locale = ephemeralController;
        this.contactFilter = contactFilter;
        // results receives the loader's output and is registered as a source of listItems, with
        // InviteResultObserver as its handler.
        ObserverRegistry results = new ObserverRegistry();
        loaderBinder.bind(results, this.searchTerms, new FilteredNonWaContactsLoader(this));
        this.listItems.addSource(results, new InviteResultObserver(this));
    }
}
