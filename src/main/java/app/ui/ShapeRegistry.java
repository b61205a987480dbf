package app.ui;

/**
 * The shapes picked in the doodle editor. One app-wide instance.
 */
public class ShapeRegistry {
    private static final ShapeRegistry INSTANCE = new ShapeRegistry();

    public static ShapeRegistry getInstance() {
        return INSTANCE;
    }
}
