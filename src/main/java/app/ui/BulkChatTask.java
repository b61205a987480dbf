/*
 * Deletes a copy of the given chats from the given chat store, and each chat's messages from the
 * shared message store, on a background thread. The callback then runs on the main thread.
 */
package app.ui;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Deletes the given chats from the chat store, and their messages, in the background.
 */
public class BulkChatTask extends AsyncTask<Void, Void, Void> {
    public final ChatStore chatStore;
    public final List<ChatKey> chats;
    public final CompletionCallback callback;

    public BulkChatTask(ChatStore chatStore, Collection<ChatKey> chats, CompletionCallback callback) {
        this.chatStore = chatStore;
        // Copied so that later changes to the caller's collection cannot reach the background
        // loop.
        this.chats = new ArrayList<>(chats);
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
        for (ChatKey chat : chats) {
            chatStore.deleteChat(chat);
            MessageStore.getInstance().deleteMessages(chat);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        callback.onComplete();
    }
}
