/*
 * Shows a group's description in a slide banner with priority 3; dismissing it clears the chat
 * record's new-description flag before the banner goes.
 */
package app.ui;

import com.whatsapp.jid.GroupJid;
import com.zalbelia.Conversation;
import com.zalbelia.R;

/**
 * Shows a group's new description, while the config value turns the banner on.
 */
public class GroupDescriptionBanner extends SlideBanner {
    public static final int PRIORITY = 3;

    public final KeyValueStore abProps;
    public final ChatRecords chatRecords;
    public final boolean enabled;

    public GroupDescriptionBanner(Conversation conversation) {
        super(conversation, PRIORITY);
        this.abProps = KeyValueStore.getInstance();
        this.chatRecords = ChatStore.getInstance().records;
        // True only when the chat's jid is a group jid.
        this.enabled = conversation.chat.jid instanceof GroupJid;
    }

    @Override
    public CharSequence getText() {
        return conversation.getString(R.string.group_description_banner, conversation.chat.description.text);
    }

    /** The description counts as seen. */
    @Override
    public void onDismiss() {
        // A chat without a record is skipped, yet the banner is still dismissed.
        final ChatRecord record = chatRecords.find(conversation.chat.jid);
        if (record != null) {
            record.hasNewDescription = false;
        }
        dismissActive(true);
    }
}
