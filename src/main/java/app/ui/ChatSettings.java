package app.ui;

/**
 * The settings of each chat.
 */
public class ChatSettings {
}
