package app.ui;

/**
 * Shows the chat screens' toasts.
 */
public class ConversationsToaster {
}
