/*
 * Loads the contacts for the invite picker, sorts them by name with ChatNameComparator and turns
 * them into list rows. The rows are filtered only when the request carries a non-empty list. The
 * LoadRequest's cancellation token is checked before loading and for every contact. The result is
 * a Pair of the rows and a flag telling whether that list was non-empty, which
 * InviteResultObserver uses to pick the list state.
 */
package app.ui;

import android.util.Pair;

import com.whatsapp.util.Log;
import com.zalbelia.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class FilteredNonWaContactsLoader implements Loader {
    public final InviteNonWhatsAppViewModel viewModel;

    public FilteredNonWaContactsLoader(InviteNonWhatsAppViewModel inviteNonWhatsAppViewModel) {
        this.viewModel = inviteNonWhatsAppViewModel;
    }

    @Override // app.ui.Loader
    public final Object load(Object input) {
        LoadRequest loadRequest = (LoadRequest) input;
        List selectedContacts = (List) loadRequest.input;
        LoadCancellation loadCancellation = loadRequest.cancellation;
        boolean z = false;
        // The flag is true only for a non-null, non-empty list and is returned unchanged on both
        // success and error.
        if (selectedContacts != null && selectedContacts.size() > 0) {
            z = true;
        }
        try {
            loadCancellation.throwIfCancelled();
            ArrayList contacts = new ArrayList();
            this.viewModel.contactProvider.contactStore.loadContacts(contacts, 0, true);
            Collections.sort(contacts, new ChatNameComparator(this.viewModel.locale));
            loadCancellation.throwIfCancelled();
            ArrayList items = new ArrayList();
            // With no list or an empty one, every loaded contact becomes a row and no header is
            // added.
            if (selectedContacts == null || selectedContacts.size() <= 0) {
                Iterator it = contacts.iterator();
                while (it.hasNext()) {
                    ChatInfo chatInfo = (ChatInfo) it.next();
                    loadCancellation.throwIfCancelled();
                    items.add(new ContactItem(chatInfo));
                }
            } else {
                // The request list goes to contactFilter.matches through SelectedContactsFilter; a
                // contact must pass every predicate, and with this single one that is just its
                // answer.
                List singletonList = Collections.singletonList(new SelectedContactsFilter(selectedContacts, this.viewModel.contactFilter));
                Iterator it = contacts.iterator();
                while (it.hasNext()) {
                    ChatInfo chatInfo = (ChatInfo) it.next();
                    loadCancellation.throwIfCancelled();
                    boolean matchesAll = true;
                    if (singletonList != null && !singletonList.isEmpty()) {
                        Iterator predicates = singletonList.iterator();
                        while (predicates.hasNext()) {
                            if (!((ChatPredicate) predicates.next()).matches(chatInfo)) {
                                matchesAll = false;
                                break;
                            }
                        }
                    }
                    if (matchesAll) {
                        items.add(new ContactItem(chatInfo));
                    }
                }
                // The header goes above the matches only, so no match leaves the list empty.
                if (!items.isEmpty()) {
                    items.add(0, new SectionHeaderItem(this.viewModel.locale.getString(R.string.from_contact)));
                }
            }
            return new Pair(items, Boolean.valueOf(z));
        } catch (LoadException | IllegalStateException e) {
            Log.e("InviteNonWhatsAppContactPickerViewModel/getFilteredNonWAContactsListViewItems/error", e);
            return new Pair(new ArrayList(), Boolean.valueOf(z));
        }
    }
}
