package app.ui;

/**
 * Forwards messages to other chats.
 */
public class MessageForwarder {
}
