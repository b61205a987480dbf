package app.ui;

/**
 * Hears the actions of the media preview; action 2 is a caption change.
 */
public interface PreviewActionListener {
    void onPreviewAction(String caption, int action);
}
