package app.ui;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The messages selected in a conversation, by row id, in the order they were selected.
 */
public class MessageSelection extends AbstractMap<Long, StoredMessage> {
    public final LinkedHashMap<Long, StoredMessage> messages = new LinkedHashMap<>();

    @Override
    public StoredMessage put(Long rowId, StoredMessage message) {
        return messages.put(rowId, message);
    }

    @Override
    public Set<Map.Entry<Long, StoredMessage>> entrySet() {
        return messages.entrySet();
    }

    /** Lets go of the selected messages. */
    public void release() {
        messages.clear();
    }
}
