package app.ui;

/**
 * Runs after the text editor opens: the colour picker gives way to it.
 */
public class TextEditorDelayedRunnable implements Runnable {
    public final DoodleController controller;

    public TextEditorDelayedRunnable(DoodleController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.hideColorPicker();
    }
}
