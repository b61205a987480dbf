package app.ui;

/**
 * Makes media cursors; a limited one holds only the recent images and videos.
 */
public interface MediaCursorFactory {
    MediaCursor createCursor(boolean limited);
}
