/*
 * Adapter for the selected phone contacts of a PhoneContactsSelector. It reads the selector's
 * selectedContacts list directly, so the count and each row follow that list's current contents.
 * Every row uses the selected_contact layout and shows the name, or the phone number when the name
 * is empty. Each row sets a placeholder avatar before asking the selector's photo loader for the
 * photo, and gets a click listener built from this adapter and the row.
 */
package app.ui;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.redex.NodeOrContactClickListener;
import com.zalbelia.R;
import com.zalbelia.components.button.ThumbnailButton;
import com.zalbelia.contact.picker.PhoneContactsSelector;

public final class PhoneContactsSelectedAdapter extends MediaLoaderHolder {
    public final PhoneContactsSelector selector;

    public PhoneContactsSelectedAdapter(PhoneContactsSelector phoneContactsSelector) {
        this.selector = phoneContactsSelector;
    }

    @Override
    public int getItemCount() {
        return this.selector.selectedContacts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is not read; every row uses the same layout.
        return new ContactViewHolder(this.selector.getLayoutInflater().inflate(R.layout.selected_contact, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ContactViewHolder contactViewHolder = (ContactViewHolder) holder;
        PhoneContactRow phoneContactRow = (PhoneContactRow) this.selector.selectedContacts.get(i);
        // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to the
        // phone number.
        if (!TextUtils.isEmpty(phoneContactRow.name)) {
            contactViewHolder.nameView.setText(phoneContactRow.name);
        } else {
            contactViewHolder.nameView.setText(phoneContactRow.phone);
        }
        ThumbnailButton thumbnailButton = contactViewHolder.photoView;
        // The placeholder is set before loadPhoto, so the default avatar is in place when the
        // photo load starts.
        this.selector.contactPhotos.setPlaceholder(thumbnailButton, R.drawable.avatar_contact);
        this.selector.photoLoader.loadPhoto(phoneContactRow, thumbnailButton);
        contactViewHolder.itemView.setOnClickListener(new NodeOrContactClickListener(this, phoneContactRow));
    }
}
