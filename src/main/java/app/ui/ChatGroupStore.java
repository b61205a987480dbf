package app.ui;

/**
 * The app's group chats.
 */
public class ChatGroupStore {
}
