package app.ui;

/**
 * The text editor's done action: the keyboard goes away from the doodle.
 */
public class TextEditorCallback {
    public final DoodleController controller;

    public TextEditorCallback(DoodleController controller) {
        this.controller = controller;
    }

    public void onDone() {
        controller.toolbarHost.detach(controller.doodleView);
    }
}
