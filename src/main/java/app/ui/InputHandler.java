package app.ui;

/**
 * Takes the emoji keyboard's input into a text box.
 */
public interface InputHandler {
    void sendBackspace();

    /** Inserts the code points at the cursor. */
    void applySpans(int[] codePoints);
}
