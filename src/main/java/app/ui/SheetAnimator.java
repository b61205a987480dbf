package app.ui;

/** Animates the filter sheet to a state. */
public interface SheetAnimator {
    void applyState(int state);
}
