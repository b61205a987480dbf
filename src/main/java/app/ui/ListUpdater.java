package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Updates the chat list when a chat changes: the chats being written in, first at the front.
 */
public class ListUpdater {
    public final List<ChatKey> keys = new ArrayList<>();

    public void insert(ChatKey key, int index) {
        keys.remove(key);
        keys.add(index, key);
    }

    public void remove(ChatKey key) {
        keys.remove(key);
    }
}
