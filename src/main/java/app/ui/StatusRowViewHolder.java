/*
 * Holds one status row's child views, each found once by id when the holder is made. The jid and
 * unseen count belong to the row's current author and change as the row is reused.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.whatsapp.jid.UserJid;
import com.zalbelia.ContactStatusThumbnail;
import com.zalbelia.R;
import com.zalbelia.StatusesFragment;
import com.zalbelia.TextEmojiLabel;

/**
 * The views of one status row, kept in the row's tag.
 */
public class StatusRowViewHolder {
    public final StatusesFragment fragment;
    public UserJid jid;
    public int unseenCount;
    public final ContactNameHolder nameHolder;
    public final View menuButton;
    public final ImageView menuIcon;
    public final TextView subtitle;
    public final ContactStatusThumbnail thumbnail;
    public final ImageView addButton;
    public final View divider;

    public StatusRowViewHolder(StatusesFragment fragment, View view) {
        this.fragment = fragment;
        // The contact_name view must be a TextEmojiLabel, or this cast throws. The name holder
        // also gets the fragment's locale.
        nameHolder = new ContactNameHolder((TextEmojiLabel) view.findViewById(R.id.contact_name), fragment.locale);
        menuButton = view.findViewById(R.id.menu_button);
        // An id that is missing from the layout leaves its field null.
        menuIcon = view.findViewById(R.id.menu_icon);
        subtitle = view.findViewById(R.id.date_time);
        thumbnail = view.findViewById(R.id.contact_photo);
        addButton = view.findViewById(R.id.add_button);
        divider = view.findViewById(R.id.divider);
    }
}
