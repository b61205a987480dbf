package app.ui;

import android.view.View;

/**
 * By default the avatar is VISIBLE and the badge GONE.
 */
public class ContactItem extends ListItem {
    public View.OnClickListener clickListener;
    public ChatInfo avatar;
    public String title;
    public String subtitle;
    public String detail;
    public int avatarVisibility = View.VISIBLE;
    public int badgeVisibility = View.GONE;

    public ChatInfo contact;

    public ContactItem() {
        super(203);
    }

    /** The picker's row of one chat. */
    public ContactItem(ChatInfo contact) {
        this();
        this.contact = contact;
    }

    @Override
    public ChatInfo getContact() {
        return contact;
    }
}
