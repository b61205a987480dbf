package app.ui;

/**
 * How the chats selection last changed: 1 for one chat, 5 for several, or the mode set when it ended.
 */
public class SelectionState {
    public int mode;
}
