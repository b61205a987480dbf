package app.ui;

/**
 * The message indicators. Handed to HomeBase; nothing reads it yet.
 */
public class MessageIndicatorManager {
}
