/*
 * Adapter for the selected contacts of a ContactSelectorBase, reading the count and rows from its
 * selectedContacts list. The row layout comes from the selector's getSelectedContactLayout. Each
 * bind sets the full name, a photo when a contactBinder exists, and a click listener tied to this
 * adapter and the contact. It also sets a content description from the display name and an
 * accessibility action labelled for deselecting.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.redex.NodeOrContactClickListener;
import com.zalbelia.R;

public final class SelectedContactsAdapter extends MediaLoaderHolder {
    public final ContactSelectorBase selector;

    public SelectedContactsAdapter(ContactSelectorBase contactSelectorBase) {
        this.selector = contactSelectorBase;
    }

    @Override
    public int getItemCount() {
        return this.selector.selectedContacts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = this.selector.getLayoutInflater().inflate(this.selector.getSelectedContactLayout(), viewGroup, false);
        return new ContactViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
        ChatInfo chatInfo = (ChatInfo) this.selector.selectedContacts.get(i);
        contactViewHolder.nameView.setText(this.selector.contactNames.getFullName(chatInfo));
        ContactBinder contactBinder = this.selector.contactBinder;
        // The photo step is skipped when contactBinder is null; the name, click and accessibility
        // setup do not depend on it.
        if (contactBinder != null) {
            contactBinder.bindPhoto(chatInfo, contactViewHolder.photoView, false, new ContactPhotoParams(contactBinder.photoLoader.options, chatInfo));
        }
        contactViewHolder.itemView.setOnClickListener(new NodeOrContactClickListener(this, chatInfo));
        View view = contactViewHolder.itemView;
        ContactSelectorBase contactSelectorBase = this.selector;
        // The spoken description uses the display name, while the visible text uses the full name.
        view.setContentDescription(((BaseActivity) contactSelectorBase).locale.formatString(R.string.selected_contact_content_description, contactSelectorBase.contactNames.getDisplayName(chatInfo)));
        ActivityUtils.setAccessibilityAction(((BaseActivity) this.selector).locale, contactViewHolder.itemView, R.string.accessibility_action_click_selected_contact_to_deselect);
    }
}
