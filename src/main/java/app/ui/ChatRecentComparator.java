/*
 * A name comparator that also holds the chat info cache; its ordering comes from
 * ContactNameComparator.
 */
package app.ui;

/**
 * Orders recent chats by name.
 */
public class ChatRecentComparator extends ContactNameComparator {
    public final ChatInfoCache chatInfoCache;

    public ChatRecentComparator(ChatInfoCache chatInfoCache, ContactFilter contactFilter, EphemeralController locale) {
        super(contactFilter, locale);
        this.chatInfoCache = chatInfoCache;
    }
}
