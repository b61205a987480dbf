package app.ui;

/**
 * The doodle controller's side of the trash.
 */
public class TrashListener {
    public final DoodleController controller;

    public TrashListener(DoodleController controller) {
        this.controller = controller;
    }
}
