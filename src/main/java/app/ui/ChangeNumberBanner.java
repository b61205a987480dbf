package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.whatsapp.jid.UserJid;
import com.zalbelia.Conversation;
import com.zalbelia.R;

/**
 * Tells that the chat's contact changed to a new number that is not saved yet.
 */
public class ChangeNumberBanner extends Banner {
    public static final int PRIORITY = 1;

    public final ChatInfo chat;
    public final ChatStore chatManager;
    public final ContactStore contacts;
    public final ViewGroup container;
    /** The new number, from the chat's record; null when the contact did not change number. */
    public final UserJid newJid;
    /** The inflated notification while shown, else null. */
    public View notificationView;
    public boolean dismissed;
    /** Set for chats that are not with one contact, where no number can change. */
    public final boolean suppressed;

    public ChangeNumberBanner(Conversation conversation) {
        super(conversation, PRIORITY);
        this.chat = conversation.chat;
        this.chatManager = ChatStore.getInstance();
        this.contacts = ContactStore.getInstance();
        this.container = conversation.bannerContainer;
        this.suppressed = !(chat.jid instanceof UserJid);
        final ChatRecord record = chatManager.records.find(chat.jid);
        this.newJid = record == null ? null : record.newJid;
    }

    /** Fills in the notification's text and lets the user dismiss it. */
    public void setupNotification() {
        final TextView text = notificationView.findViewById(R.id.change_number_text);
        text.setText(conversation.getString(R.string.change_number_banner, chat.jid.user, newJid.user));
        notificationView.findViewById(R.id.change_number_dismiss).setOnClickListener(v -> {
            dismissed = true;
            dismissActive(true);
        });
    }
}
