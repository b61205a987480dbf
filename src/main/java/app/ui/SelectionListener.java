package app.ui;

/**
 * Hears a preview page being selected or left.
 */
public interface SelectionListener {
    void onSelectionChanged(boolean selected);
}
