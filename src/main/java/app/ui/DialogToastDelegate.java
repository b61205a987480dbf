package app.ui;

/**
 * Shows a screen's dialogs and toasts. Handed to HomeBase; nothing reads it yet.
 */
public class DialogToastDelegate {
}
