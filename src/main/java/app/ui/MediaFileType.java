package app.ui;

/**
 * The kinds of media file the app writes, each in its own folder.
 */
public enum MediaFileType {
    IMAGE("Images");

    public final String folder;

    MediaFileType(String folder) {
        this.folder = folder;
    }
}
