package app.ui;

/**
 * A contact not on the app, offered for an invite; count is how many invite rows share its name.
 */
public class InviteRow extends ListItem {
    public final ChatInfo chatInfo;
    public final int count;

    public InviteRow(ChatInfo chatInfo, int count) {
        this.chatInfo = chatInfo;
        this.count = count;
    }

    @Override
    public ChatInfo getContact() {
        return chatInfo;
    }
}
