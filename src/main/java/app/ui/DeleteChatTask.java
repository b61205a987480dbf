package app.ui;

import com.whatsapp.jid.GroupJid;

/**
 * Deletes one chat from the chat store and its messages from the message store; from a group the
 * user is admin of (the chats list offers leave for those) the user leaves instead, keeping both.
 */
public class DeleteChatTask implements Runnable {
    public final ChatActionController controller;
    public final HostActivity hostActivity;
    public final ChatKey chatKey;

    public DeleteChatTask(ChatActionController controller, HostActivity hostActivity, ChatKey chatKey) {
        this.controller = controller;
        this.hostActivity = hostActivity;
        this.chatKey = chatKey;
    }

    @Override
    public void run() {
        GroupParticipantsCache participants = GroupParticipantsCache.getInstance();
        if (chatKey instanceof GroupJid && participants.getParticipants((GroupJid) chatKey).isAdminOf(participants.selfJid)) {
            participants.leave((GroupJid) chatKey);
            controller.chatStore.notifyChanged();
        } else {
            controller.chatStore.deleteChat(chatKey);
            controller.messageStore.deleteMessages(chatKey);
        }
    }
}
