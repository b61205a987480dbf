/*
 * Feeds each text change in the invite picker's search box into its view model. The text is parsed
 * into terms, listState is reset to 0, and the terms are set on searchTerms, which the loader
 * binding watches.
 */
package app.ui;

import com.zalbelia.contact.picker.InviteNonWhatsAppContactPickerActivity;

import java.util.ArrayList;

public class InviteSearchListener implements SearchQueryListener {
    public final InviteNonWhatsAppContactPickerActivity activity;

    public InviteSearchListener(InviteNonWhatsAppContactPickerActivity inviteNonWhatsAppContactPickerActivity) {
        this.activity = inviteNonWhatsAppContactPickerActivity;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        InviteNonWhatsAppViewModel inviteNonWhatsAppViewModel = this.activity.viewModel;
        ArrayList terms = SearchFilter.parseTerms(newText, inviteNonWhatsAppViewModel.locale);
        inviteNonWhatsAppViewModel.listState.setValue(0);
        // Unlike the other search listeners, an empty term list is passed on as is; the loader
        // treats an empty list the same as null.
        inviteNonWhatsAppViewModel.searchTerms.setValue(terms);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
