package app.ui;

import android.view.View;

/**
 * By default the avatar is VISIBLE (0) and the badge GONE (8).
 */
public class ContactItem extends ListItem {
    public View.OnClickListener clickListener;
    public ChatInfo avatar;
    public String title;
    public String subtitle;
    public String detail;
    public int avatarVisibility = 0;
    public int badgeVisibility = 8;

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
