/*
 * Unpacks the loader's Pair of rows and terms flag, posts the matching list state, then sets the
 * rows on listItems.
 */
package app.ui;

import android.util.Pair;

import androidx.lifecycle.Observer;

import java.util.List;

public final class InviteResultObserver implements Observer {
    public final InviteNonWhatsAppViewModel viewModel;

    public InviteResultObserver(InviteNonWhatsAppViewModel inviteNonWhatsAppViewModel) {
        this.viewModel = inviteNonWhatsAppViewModel;
    }

    @Override
    public final void onChanged(Object value) {
        Pair pair = (Pair) value;
        List list = (List) pair.first;
        boolean booleanValue = ((Boolean) pair.second).booleanValue();
        // Empty rows post 3 when terms were given and 1 when not, so the view can tell a failed
        // search from an empty contact list; any rows post 2.
        if (list.isEmpty()) {
            this.viewModel.listState.postValue(booleanValue ? 3 : 1);
        } else {
            this.viewModel.listState.postValue(2);
        }
        this.viewModel.listItems.setValue(list);
    }
}
