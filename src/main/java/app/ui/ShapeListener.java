package app.ui;

/**
 * Hears about a shape's loading and changes.
 */
public interface ShapeListener {
    void onStart();

    void onChange(Object edge);
}
