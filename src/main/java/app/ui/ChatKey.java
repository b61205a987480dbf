package app.ui;

/**
 * What a chat is known by in the chat store: the chat's jid (a user, a group, a list).
 */
public interface ChatKey {
}
