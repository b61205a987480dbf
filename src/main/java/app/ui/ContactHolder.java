/*
 * Looks up the row's views by id once, when the holder is made, so binding code can set the title,
 * subtitle, detail, divider, icon and badge without searching the view again. Each holder makes
 * its own two image helpers.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.R;

/**
 * Row of a contact in the payments screens.
 */
public class ContactHolder extends PaymentItemHolder {
    public final View rootView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final View dividerView;
    public final ImageView avatarView;
    public final View badgeView;
    /**
     * Sets the icon through ContactBinder: the group placeholder for a group, else the contact
     * placeholder.
     */
    public final ContactAvatarLoader avatarLoader = new ContactAvatarLoader();
    /**
     * Sets a given drawable on a view, or loads a contact's photo through its own loader.
     */
    public final ContactPhotos avatarPlaceholder = new ContactPhotos();

    public ContactHolder(View view) {
        super(view);
        rootView = view;
        titleView = view.findViewById(R.id.title);
        subtitleView = view.findViewById(R.id.subtitle);
        detailView = view.findViewById(R.id.detail);
        dividerView = view.findViewById(R.id.divider);
        avatarView = view.findViewById(R.id.icon);
        badgeView = view.findViewById(R.id.badge);
    }
}
