package app.ui;

/**
 * Tells whether a screen point falls on the media preview.
 */
public interface PreviewTouchHandler {
    int hitTestPreview(float x, float y);
}
