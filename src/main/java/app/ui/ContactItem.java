package app.ui;

import android.view.View;

/**
 * By default the avatar is VISIBLE (0) and the badge GONE (8).
 */
public class ContactItem extends ListItem {
    public View.OnClickListener clickListener;
    public ContactInfo avatar;
    public String title;
    public String subtitle;
    public String detail;
    public int avatarVisibility = 0;
    public int badgeVisibility = 8;

    public ContactItem() {
        super(203);
    }
}
