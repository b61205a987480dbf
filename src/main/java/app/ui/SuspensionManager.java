package app.ui;

/**
 * The account suspension state. Handed to HomeBase; nothing reads it yet.
 */
public class SuspensionManager {
}
