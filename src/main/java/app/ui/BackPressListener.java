package app.ui;

/**
 * Says whether the back key may close the screen now.
 */
public interface BackPressListener {
    boolean isBackAllowed();
}
