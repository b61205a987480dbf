package app.ui;

/**
 * Deletes one chat from the chat store.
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
        controller.chatStore.deleteChat(chatKey);
    }
}
